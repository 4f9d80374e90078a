/*
 * Runs CreateConfig.main on text files written to a temporary folder and reads back the config
 * file named after the first argument. One test checks its five lines for two inputs; the other
 * checks that a short line throws.
 */
package createconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CreateConfigTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String write(String name, String text) throws Exception {
        File f = tmp.newFile(name);
        Files.writeString(f.toPath(), text);
        return f.getPath();
    }

    @Test
    public void writesSensorsOnceWithInputsInOrder() throws Exception {
        // The expected sensors omit "skipped", so lines after the blank one are not read.
        String walk = write("walk.txt", "1 0.5 acc x\n2 0.7 gyro y\n\n3 0.1 skipped z\n");
        String run = write("run.txt", "1 0.2 acc x\n2 0.3 mag y\n");

        CreateConfig.main(new String[] {walk, run});

        List<String> lines = Files.readAllLines(new File(walk + ".config").toPath());
        assertEquals(5, lines.size());
        List<String> sensor = Arrays.asList(lines.get(0).split(" "));
        assertEquals("sensor", sensor.get(0));
        // "acc" appears in both files but is listed once; the set comparison ignores order.
        assertEquals(3, sensor.size() - 1);
        assertEquals(new HashSet<>(Arrays.asList("acc", "gyro", "mag")),
                new HashSet<>(sensor.subList(1, sensor.size())));
        assertEquals("weight 1", lines.get(1));
        // Paths follow argument order, each with a trailing space.
        assertEquals("data " + walk + " " + run + " ", lines.get(2));
        assertEquals("mode 0", lines.get(3));
        assertEquals("model model", lines.get(4));
    }

    @Test
    public void lineOfFewerThanThreeFieldsFailsAndLeavesConfigEmpty() throws Exception {
        String bad = write("bad.txt", "1 0.5 acc\n2 0.7\n");

        assertThrows(RuntimeException.class, () -> CreateConfig.main(new String[] {bad}));

        // File.length also returns 0 when the file does not exist.
        assertEquals(0, new File(bad + ".config").length());
    }
}
