/*
 * Maps each version string to the launcher's shared static game settings. The three public methods
 * each call the private Switch, which builds the GameVersion, points GameFolder's natives, libs
 * and jar paths under versions/<version>/, and stores the version and tweaks on Main. Nothing is
 * written to disk.
 */
package it.bravarix.VersionGUI;

import fr.theshark34.openlauncherlib.minecraft.GameFolder;
import fr.theshark34.openlauncherlib.minecraft.GameTweak;
import fr.theshark34.openlauncherlib.minecraft.GameType;
import fr.theshark34.openlauncherlib.minecraft.GameVersion;

import it.leofantecraft.launcher.Main;

public class SwitchVersioni {

	public static void SwitchVersion1165() {
		Switch("1.16.5");
	}

	// La versione moddata: 1.12.2 con Forge
	public static void SwitchVersionLFC() {
		Switch("1.12.2", GameTweak.FORGE);
	}

	public static void SwitchVersion188() {
		Switch("1.8.8");
	}

	// Punta il gioco alla versione, come VersionGUI.Default() fa per quella salvata
	private static void Switch(String versione, GameTweak... tweak) {

		Main.MC_VERSION = new GameVersion(versione, GameType.V1_8_HIGHER);
		GameFolder.natives = "versions/" + versione + "/natives";
		GameFolder.libs = "versions/" + versione + "/libs";
		// For example, "1.8.8" gives the relative path versions/1.8.8/1.8.8.jar.
		GameFolder.minecraft = "versions/" + versione + "/" + versione + ".jar";

		Main.onlyversion = versione;
		// A call with no tweak passes an empty varargs array, so 1.16.5 and 1.8.8 leave Main.Tweak
		// with length 0.
		Main.Tweak = tweak;

	}

}
