/*
 * Lets the user choose which game version the launcher runs and records that choice in the first
 * line of version.txt under the launcher folder. Selezione reads the stored line to preselect a
 * choice in a dialog, then updates the panel label, the static modded flag and the saved version,
 * and hands off to SwitchVersioni. Default turns the stored line into the game version, folder
 * paths and tweaks on Main and GameFolder. CheckVersion only writes 1.12.2 when the file has no
 * usable first line. All of these share defaultoption and Main.onlyversion.
 */
package it.bravarix.VersionGUI;

import fr.theshark34.openlauncherlib.minecraft.GameFolder;
import fr.theshark34.openlauncherlib.minecraft.GameTweak;
import fr.theshark34.openlauncherlib.minecraft.GameType;
import fr.theshark34.openlauncherlib.minecraft.GameVersion;

import it.leofantecraft.launcher.Main;
import it.leofantecraft.launcher.gui.Panel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.Scanner;

import javax.swing.JOptionPane;

public class VersionGUI {
	
	// Stringa che prende la versione desiderata
	public static String defaultoption = null;
	public static boolean versionbo = false;
	/**
	 * Set true for 1.12.2, the Forge-tweaked version, and false for 1.16.5 and 1.8.8; 1.15.2
	 * leaves it unchanged.
	 */
	public static boolean modded = false;

	public static void Selezione() {

		try {
			
			File myObj = new File(Panel.Launch1 + "/.LeoFanteCraftLauncher/versions/version.txt");
			
			String options[] = { "1.16.5", "1.15.2", "1.12.2", "1.8.8" };

			// Legge la prima riga del file
			String defaultversione;
			// A missing file throws FileNotFoundException and an empty file makes nextLine throw
			// NoSuchElementException; both go to the catch that writes 1.12.2.
			try (Scanner myReader = new Scanner(myObj)) {
				defaultversione = myReader.nextLine(); // Versione di default
			}
			
			// When no version has been loaded yet, the raw line becomes the preselection, even a
			// blank or unknown one; the chain below overrides it only for the four known versions.
			if(Main.onlyversion == null) {
				defaultoption = defaultversione;
			}
			if (defaultversione.trim().isEmpty()) {

				Main.WriteVersion("1.12.2");
				
			} else {

				if (defaultversione.equals("1.16.5")) {

					defaultoption = "1.16.5";

				} else if (defaultversione.equals("1.15.2")) {

					defaultoption = "1.15.2";

				} else if (defaultversione.equals("1.12.2")) {

					defaultoption = "1.12.2";

				} else if (defaultversione.equals("1.8.8")) {
					
					defaultoption = "1.8.8";
				}

			}
			
			// Cancelling returns null, which matches no branch, so nothing is written or switched.
			final String version = (String) JOptionPane.showInputDialog(null, null, "Seleziona una Versione:", JOptionPane.PLAIN_MESSAGE, null,
					options, defaultoption);

			// Check valore della stringa
			if (version == "1.16.5") {
				
				Object[] options1 = { "Conferma" };
				String title = "[ ! ] LFC-Launcher [ ! ]";
				int choice = JOptionPane.showOptionDialog(null, "Il Launcher potrebbe bloccarsi durante il download della versione!",
				title,
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null,
				  options1, options1[0]);

				// CLOSED_OPTION means the warning was closed without confirming, so the version
				// list is shown again.
				if(choice != JOptionPane.CLOSED_OPTION) {
					
					modded = false;
					// Permette lo switch della versione
					Panel.label1.setText("1.16.5");
					Main.WriteVersion("1.16.5");

					// Inizia il processo di switch
					SwitchVersioni.SwitchVersion1165();

				} else {
					
					Selezione();
					
				}

			} else if (version == "1.15.2") {
				
				// Only informs the user: no flag, label or file changes, and the dialog is not
				// reopened.
				String message = "Versione in Manutenzione";
				JOptionPane.showMessageDialog(null, message, "[ ! ] LFC-Launcher [ ! ]", JOptionPane.ERROR_MESSAGE);
				
				
			} else if (version == "1.12.2") {
				
				modded = true;
				// Permette lo switch della versione
				Main.WriteVersion("1.12.2");
				Panel.label1.setText("1.12.2");
				// Inizia il processo di switch
				SwitchVersioni.SwitchVersionLFC();
				
			} else if (version == "1.8.8") {
				
				Object[] options1 = { "Conferma" };
				String title = "[ ! ] LFC-Launcher [ ! ]";
				int choice = JOptionPane.showOptionDialog(null, "Il Launcher potrebbe bloccarsi durante il download della versione!",
				title,
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null,
				  options1, options1[0]);

				if(choice != JOptionPane.CLOSED_OPTION) {
					
					modded = false;
					// Permette lo switch della versione
					Panel.label1.setText("1.8.8");
					
					SwitchVersioni.SwitchVersion188();
					Main.WriteVersion("1.8.8");
					
				} else {
					
					Selezione();
					
				}
			}
			
		} catch (NoSuchElementException | FileNotFoundException e) {
			
			// After writing 1.12.2 the method calls itself so the dialog appears again, now
			// reading the freshly written line.
			Main.WriteVersion("1.12.2");
			modded = true;
			Selezione();
			
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	
	public static void Default() throws IOException {
		
		File myObj = new File(Panel.Launch1 + "/.LeoFanteCraftLauncher/versions/version.txt");
		
		String versione;
		// Any IOException from opening the file, and a NoSuchElementException from an empty file,
		// escape to the caller.
		try (Scanner myReader = new Scanner(myObj)) {
			versione = myReader.nextLine();
		}
		
		if(versione.equals("1.12.2")) {
			
			// Every path is built from the stored string; for example "1.8.8" gives
			// versions/1.8.8/natives, versions/1.8.8/libs and versions/1.8.8/1.8.8.jar.
			Main.MC_VERSION = new GameVersion( versione, GameType.V1_8_HIGHER);
			GameFolder.natives = "versions/" + versione + "/natives"; // Importo la versione in gameFolder
			GameFolder.libs = "versions/" + versione + "/libs"; // Importo la versione in gameFolder

			Main.onlyversion = versione;
			// Only this branch sets a tweak; the other branch leaves whatever Main.Tweak already
			// held.
			Main.Tweak = new GameTweak[] {GameTweak.FORGE};
			GameFolder.minecraft =  "versions/" + versione + "/" + versione + ".jar";
			
		} else {
			
			
			Main.MC_VERSION = new GameVersion( versione, GameType.V1_8_HIGHER);
			GameFolder.natives = "versions/" + versione + "/natives"; // Importo la versione in gameFolder
			GameFolder.libs = "versions/" + versione + "/libs"; // Importo la versione in gameFolder

			Main.onlyversion = versione;
			GameFolder.minecraft =  "versions/" + versione + "/" + versione + ".jar";
			
		}
		
		
	}
	
	
	public static void PopUp(String versione) {
		
	}
	
/**
 * Makes sure version.txt has a first line, writing 1.12.2 when the file is missing, empty or blank.
 */
public static void CheckVersion() {
		
		try {
			
			File myObj = new File(Panel.Launch1 + "/.LeoFanteCraftLauncher/versions/version.txt");
			
			// Legge la prima riga del file
			String defaultversione;
			try (Scanner myReader = new Scanner(myObj)) {
				defaultversione = myReader.nextLine(); // Versione di default
			}
			
			// Same preselection rule as in Selezione, so a later Selezione shows this line when
			// nothing has been loaded yet.
			if(Main.onlyversion == null) {
				defaultoption = defaultversione;
			}
			if (defaultversione.trim().isEmpty()) {

				Main.WriteVersion("1.12.2");
				
			}
			
		} catch (NoSuchElementException | FileNotFoundException e) {
			
			Main.WriteVersion("1.12.2");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}
	
}
