/*
 * Drives VersionGUI through its dialogs with no user. Each test points Panel.Launch1 at a new
 * temporary folder, so version.txt starts out absent. rispondi answers the JOptionPanes from a
 * background thread while the call under test blocks. The tests then read the saved file back and
 * check the label, Main.Tweak and the GameFolder paths. prepara resets only part of the static
 * state, so label1 and GameFolder can carry values from one test to the next.
 */
package it.bravarix.VersionGUI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import fr.theshark34.openlauncherlib.minecraft.GameFolder;
import fr.theshark34.openlauncherlib.minecraft.GameTweak;

import it.leofantecraft.launcher.Main;
import it.leofantecraft.launcher.gui.Panel;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VersionGUITest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	@Before
	public void prepara() {
		// JUnit deletes this folder after each test, so every test begins without a saved version.
		Panel.Launch1 = cartella.getRoot().getPath();
		Main.onlyversion = null;
		// null makes the tweak checks fail, by a failed assertion or a NullPointerException,
		// unless a switch ran during the test.
		Main.Tweak = null;
	}

	private String salvata() throws Exception {
		return new String(Files.readAllBytes(new File(Panel.Launch1 + "/.LeoFanteCraftLauncher/versions/version.txt").toPath())).trim();
	}

	// Risponde ai prossimi dialoghi, uno per risposta: imposta il valore e chiude la finestra
	private static List<JOptionPane> rispondi(Object... risposte) {
		// The answering thread adds on the event thread while the test thread reads, so the list
		// must allow concurrent access.
		List<JOptionPane> risposti = new CopyOnWriteArrayList<>();
		new Thread(() -> {
			try {
				for (Object risposta : risposte) {
					JOptionPane pane = null;
					// Polls every 50 ms. Window.getWindows also lists hidden windows, so isShowing
					// keeps dialogs that were already answered from being picked again.
					while (pane == null) {
						Thread.sleep(50);
						for (Window w : Window.getWindows()) {
							for (Component c : w instanceof JDialog && w.isShowing() ? ((JDialog) w).getContentPane().getComponents() : new Component[0]) {
								pane = c instanceof JOptionPane ? (JOptionPane) c : pane;
							}
						}
					}
					final JOptionPane trovato = pane;
					SwingUtilities.invokeAndWait(() -> {
						risposti.add(trovato);
						// Input dialogs return inputValue, for example a version from the list.
						// Option dialogs return value, for example "Conferma", 0 or null.
						if (trovato.getWantsInput()) {
							trovato.setInputValue(risposta);
						} else {
							trovato.setValue(risposta);
						}
						// Hiding the dialog ends its modal wait, and the show call then reads the
						// value set above.
						SwingUtilities.getWindowAncestor(trovato).setVisible(false);
					});
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}).start();
		return risposti;
	}

	@Test
	public void avvioScriveLaVersioneDiDefaultEMostraQuellaSalvata() throws Exception {
		Main.main(new String[0]);
		assertEquals("1.12.2", salvata());
		assertEquals("1.12.2", Panel.label1.getText());
		assertArrayEquals(new GameTweak[] {GameTweak.FORGE}, Main.Tweak);

		Main.WriteVersion("1.8.8");
		// Here main must keep the file written just before it rather than write the default.
		Main.main(new String[0]);
		assertEquals("1.8.8", Panel.label1.getText());
		assertEquals("versions/1.8.8/natives", GameFolder.natives);
		assertEquals("versions/1.8.8/1.8.8.jar", GameFolder.minecraft);
	}

	@Test
	public void bottoneSelezionaLaVersioneModdata() throws Exception {
		Main.WriteVersion("1.8.8");
		VersionGUI.Default();
		// Index 1 is the button, because the constructor adds label1 first.
		JButton bottone = (JButton) new Panel().getComponent(1);
		List<JOptionPane> risposti = rispondi("1.12.2");
		// The click runs on the event thread and blocks in the modal dialog until rispondi hides
		// it. The list is expected to open with the saved 1.8.8 preselected.
		SwingUtilities.invokeAndWait(bottone::doClick);

		assertEquals("1.8.8", risposti.get(0).getInitialSelectionValue());
		assertEquals("1.12.2", salvata());
		assertEquals("1.12.2", Panel.label1.getText());
		assertArrayEquals(new GameTweak[] {GameTweak.FORGE}, Main.Tweak);
		assertEquals("versions/1.12.2/libs", GameFolder.libs);
	}

	@Test
	public void versioniConAvvisoSalvanoSoloConConferma() throws Exception {
		Main.WriteVersion("1.12.2");
		// The first answer is the list choice. The second confirms the warning that the test
		// expects for 1.16.5.
		rispondi("1.16.5", "Conferma");
		VersionGUI.Selezione();
		assertEquals("1.16.5", salvata());
		assertEquals("1.16.5", Panel.label1.getText());
		assertEquals(0, Main.Tweak.length);
		assertEquals("versions/1.16.5/1.16.5.jar", GameFolder.minecraft);

		// Chiudere l'avviso riapre la lista; annullarla non cambia nulla
		List<JOptionPane> risposti = rispondi("1.8.8", null, null);
		// The three answers are choosing 1.8.8, closing its warning with null, and cancelling the
		// reopened list. A size of 3 shows that three dialogs opened.
		VersionGUI.Selezione();
		assertEquals(3, risposti.size());
		assertEquals("1.16.5", salvata());

		rispondi("1.8.8", "Conferma");
		VersionGUI.Selezione();
		assertEquals("1.8.8", salvata());
		assertEquals("1.8.8", Panel.label1.getText());
		assertEquals("versions/1.8.8/natives", GameFolder.natives);
	}

	@Test
	public void manutenzioneEAnnullaNonCambianoNulla() throws Exception {
		Main.WriteVersion("1.8.8");
		Panel.label1.setText("1.8.8");
		// 0 dismisses the second dialog, whose message is expected to be the maintenance notice
		// for 1.15.2.
		List<JOptionPane> risposti = rispondi("1.15.2", 0);
		VersionGUI.Selezione();
		assertEquals("Versione in Manutenzione", risposti.get(1).getMessage());

		// The cast passes one null answer. Without it, null would be taken as the varargs array
		// itself.
		rispondi((Object) null);
		VersionGUI.Selezione();
		assertEquals("1.8.8", salvata());
		assertEquals("1.8.8", Panel.label1.getText());
	}

	@Test
	public void selezioneSenzaFileScriveLaVersioneDiDefault() throws Exception {
		rispondi((Object) null);
		VersionGUI.Selezione();
		assertEquals("1.12.2", salvata());
	}

	@Test(expected = FileNotFoundException.class)
	public void defaultSenzaFileLancia() throws Exception {
		VersionGUI.Default();
	}

	@Test(expected = NoSuchElementException.class)
	public void defaultConFileVuotoLancia() throws Exception {
		// Leaves an empty file, which Default is expected to reject with NoSuchElementException.
		Main.WriteVersion("");
		VersionGUI.Default();
	}

	@Test
	public void checkVersionScriveSoloSeManca() throws Exception {
		VersionGUI.CheckVersion();
		assertEquals("1.12.2", salvata());

		Main.WriteVersion("");
		// An empty file counts as missing, so the default is written again.
		VersionGUI.CheckVersion();
		assertEquals("1.12.2", salvata());

		Main.WriteVersion("1.8.8");
		VersionGUI.CheckVersion();
		assertEquals("1.8.8", salvata());
	}

}
