package unnamed;

// Started by ConfigLoader.loadConfig; nothing in the code gives it more to do.
public class StartupThread extends Thread {
}
