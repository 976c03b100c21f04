/*
 * Holds the browsing state that navigation works on: the current address, the page pane and
 * address field it exposes, and the set of addresses already in the history menu. NavigateListener
 * objects receive this frame and an address.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

// A small browser window: an address field, the page, and a history menu. Every
// navigation goes through a NavigateListener.
public class BrowserFrame extends JFrame {

    /**
     * Empty until something sets it.
     */
    private String currentUrl = "";
    private final JTextField urlField = new JTextField();
    private final JEditorPane pagePane = new JEditorPane();
    private final JMenu historyMenu = new JMenu("History");
    private final Set<String> visited = new HashSet<String>();

    public BrowserFrame() {
        // Read-only: the pane shows pages and does not edit them.
        pagePane.setEditable(false);
        // A new listener for each Enter press, carrying the field's text at that moment.
        urlField.addActionListener(e -> new NavigateListener(this, urlField.getText()).actionPerformed(e));
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(historyMenu);
        setJMenuBar(menuBar);
        getContentPane().add(urlField, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(pagePane), BorderLayout.CENTER);
        setSize(800, 600);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String url) {
        currentUrl = url;
    }

    public JEditorPane getPagePane() {
        return pagePane;
    }

    public JTextField getUrlField() {
        return urlField;
    }

    public JMenu getHistoryMenu() {
        return historyMenu;
    }

    // Adds the url once to the history menu; its item navigates back to it
    public void urlVisited(String url) {
        // Set.add returns false for an address already seen, so a revisit adds no second item.
        if (visited.add(url)) {
            JMenuItem item = new JMenuItem(url);
            item.addActionListener(new NavigateListener(this, url));
            historyMenu.add(item);
        }
    }

    public static void main(String[] args) {
        // Built on the event thread; posting an action event on the field with the first argument
        // opens that address as if it had been typed and entered.
        javax.swing.SwingUtilities.invokeLater(() -> {
            BrowserFrame frame = new BrowserFrame();
            frame.setVisible(true);
            if (args.length > 0) {
                frame.getUrlField().setText(args[0]);
                frame.getUrlField().postActionEvent();
            }
        });
    }
}
