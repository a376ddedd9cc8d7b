package shk.main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the stub CraftServer over scripted join and command lines in a temporary folder and checks
 * what was printed, captured by swapping System.out because the stub console and players print
 * there.
 */
public class UpdatesbookTest {
  
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();
  
  String start(CraftServer server, String input) throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf));
    server.start(new StringReader(input));
    System.setOut(out);
    return buf.toString();
  }
  
  String start(String input) throws Exception {
    return start(new CraftServer(dir.getRoot()), input);
  }
  
  @Test
  public void enables() throws Exception {
    String out = start("");
    // This CraftServer is in the v1_12_R1 package, so the plugin reports support and config.yml is
    // written under UpdatesBook.
    assertTrue(out.contains("Everything should be fine") && !out.contains("support"));
    assertTrue(new File(dir.getRoot(), "UpdatesBook/config.yml").exists());
    // An anonymous server's package is this test's, so the version read is "main".
    out = start(new CraftServer(dir.getRoot()) {}, "");
    assertTrue(out.contains("doesn't have support") && out.indexOf("Bye") < out.indexOf("great day"));
  }
  
  @Test
  public void updatesCommand() throws Exception {
    // "updates" shows the last page, "all" joins every page with " | ", "news" returns false so
    // the usage is sent, and the console is refused.
    assertTrue(start("join Alex\nAlex updates\nAlex updates all\nAlex updates news\nconsole updates\n").endsWith(
        "[Alex] Updates by Server: New spawn.\n[Alex] Updates by Server: Server opened. | New spawn.\n"
        + "[Alex] /updates [all]\n[UpdatesBook] Only players can read the book.\n[UpdatesBook] Bye :O\n"));
  }
  
  @Test
  public void welcomeBookOnFirstJoinOnly() throws Exception {
    // The first join gets the welcome page with %player_name% filled in; the second, now under
    // players, gets the latest update.
    assertTrue(start("join Alex\njoin Alex\n").endsWith(
        "[Alex] Updates by Server: Welcome, Alex!\n[Alex] Updates by Server: New spawn.\n[UpdatesBook] Bye :O\n"));
    // With no updates list the join shows zero pages, joined into empty text.
    Files.write(new File(dir.getRoot(), "UpdatesBook/config.yml").toPath(), "players:\n  Alex: true\n".getBytes());
    assertTrue(start("join Alex\n").contains("[Alex] Updates by Server: \n"));
  }
  
  @Test
  public void updateCheck() throws Exception {
    File latest = dir.newFile();
    Files.write(latest.toPath(), "2.0\n".getBytes());
    System.setProperty("updatesbook.update-url", latest.toURI().toString());
    assertTrue(start("").contains("[UpdatesBook] Version 2.0 is out. This server has 1.0."));
    Files.write(latest.toPath(), "1.0\n".getBytes());
    assertFalse(start("").contains("is out"));
    // Cleared, the property makes new URL(null) throw, and it no longer leaks into other tests.
    System.clearProperty("updatesbook.update-url");
    assertTrue(start("").contains("[UpdatesBook] Could not check for updates."));
  }
}
