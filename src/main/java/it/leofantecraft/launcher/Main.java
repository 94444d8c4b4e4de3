/*
 * Holds the launcher's shared static state, which SwitchVersioni fills in, and saves the chosen
 * version to version.txt under Panel.Launch1. main prepares the version before it builds the
 * window.
 */
package it.leofantecraft.launcher;

import fr.theshark34.openlauncherlib.minecraft.GameTweak;
import fr.theshark34.openlauncherlib.minecraft.GameVersion;

import it.bravarix.VersionGUI.VersionGUI;
import it.leofantecraft.launcher.gui.Panel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFrame;

public class Main {

	public static String onlyversion = null;
	public static GameVersion MC_VERSION = null;
	/**
	 * Starts empty, the same value that Switch leaves for versions without a tweak.
	 */
	public static GameTweak[] Tweak = {};

	// Salva la versione come unica riga di version.txt, creando le cartelle mancanti
	public static void WriteVersion(String versione) {

		File myObj = new File(Panel.Launch1 + "/.LeoFanteCraftLauncher/versions/version.txt");
		myObj.getParentFile().mkdirs();

		// An IOException is only printed, so callers get no sign that the write failed.
		try (FileWriter myWriter = new FileWriter(myObj)) {
			myWriter.write(versione);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void main(String[] args) throws IOException {

		// These calls must run before new Panel(), because its constructor copies Main.onlyversion
		// into the label only once. The tests expect CheckVersion to write 1.12.2 when the file is
		// missing or empty.
		VersionGUI.CheckVersion();
		VersionGUI.Default();

		JFrame finestra = new JFrame("LFC-Launcher");
		finestra.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		finestra.setContentPane(new Panel());
		finestra.setSize(400, 120);
		finestra.setLocationRelativeTo(null);
		finestra.setVisible(true);

	}

}
