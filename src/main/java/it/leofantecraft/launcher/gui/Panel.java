package it.leofantecraft.launcher.gui;

import it.bravarix.VersionGUI.VersionGUI;
import it.leofantecraft.launcher.Main;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Panel extends JPanel {

	// Cartella che contiene .LeoFanteCraftLauncher: APPDATA su Windows, altrimenti la home
	public static String Launch1 = System.getenv("APPDATA") != null ? System.getenv("APPDATA") : System.getProperty("user.home");

	// Mostra la versione scelta
	public static JLabel label1 = new JLabel();

	public Panel() {

		label1.setText(Main.onlyversion);
		add(label1);

		JButton bottone = new JButton("Seleziona una Versione");
		bottone.addActionListener(e -> VersionGUI.Selezione());
		add(bottone);

	}

}
