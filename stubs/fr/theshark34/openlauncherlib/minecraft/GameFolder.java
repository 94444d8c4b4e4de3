// Stand-in for openlauncherlib's GameFolder: only the three static paths that VersionGUI sets.
// It takes the jar's class's place on the build; the game is neither downloaded nor launched.
package fr.theshark34.openlauncherlib.minecraft;

public class GameFolder {

	public static String natives;
	public static String libs;
	public static String minecraft;

}
