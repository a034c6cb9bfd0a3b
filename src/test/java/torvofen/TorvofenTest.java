/*
 * Exercises the Torvofen component on its runtime instance: creating it from default options or
 * from a folder, calling procesuj_wrapper and taguj_wrapper in each calling form, and ending
 * instances. The runtime prints each call as name(inputs) and gives that text back as every
 * output, so the tests compare strings. capture swaps System.out or System.err around an action to
 * read that printed text.
 */
package torvofen;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class TorvofenTest
{
    /**
     * A fresh folder for each test, deleted afterwards, so an archive file made in one test never
     * reaches another.
     */
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    private interface Action
    {
        void run() throws Exception;
    }

    /**
     * The stream is restored in finally so that a throwing action does not leave later output
     * redirected; autoflush keeps the buffer complete when it is read.
     */
    private static String capture(boolean err, Action action) throws Exception {
        PrintStream saved = err ? System.err : System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream stream = new PrintStream(buffer, true);
        if (err) System.setErr(stream); else System.setOut(stream);
        try {
            action.run();
        } finally {
            if (err) System.setErr(saved); else System.setOut(saved);
        }
        return buffer.toString();
    }

    @Test
    public void mainRunsProcesujWrapperAndReportsErrors() throws Exception {
        String out = capture(false, () -> Torvofen.main(new String[]{"1", "abc", "2.5"}));
        assertTrue(out, out.contains("procesuj_wrapper(1, abc, 2.5)"));

        // Eight inputs exceed the limit; main is expected to report the MWException on standard
        // error rather than throw it.
        String err = capture(true, () -> Torvofen.main("1 2 3 4 5 6 7 8".split(" ")));
        assertTrue(err, err.contains("MWException: Too many input arguments"));
    }

    @Test
    public void creatingTheComponent() throws Exception {
        assertEquals("procesuj_wrapper(1)", new Torvofen().procesuj_wrapper(1, 1)[0]);

        // An archive file lets the folder pass MWMCR's check for a .ctf file, while the empty
        // folder below fails that check in both constructor forms.
        fFolder.newFile("torvofen.ctf");
        new Torvofen(fFolder.getRoot().getPath()).dispose();

        String empty = fFolder.newFolder("empty").getPath();
        assertThrows(MWException.class, () -> new Torvofen(empty));
        assertThrows(MWException.class,
                     () -> new Torvofen(new MWComponentOptions(new MWCtfDirectorySource(empty))));
    }

    @Test
    public void procesujWrapperGivesTheCallAsItsOutput() throws Exception {
        Torvofen torvofen = new Torvofen();
        // The single null element asks for one output; the runtime fills every element of lhs with
        // the call text.
        List<Object> lhs = new ArrayList<>(Arrays.asList((Object) null));
        torvofen.procesuj_wrapper(lhs, Arrays.asList(1, "a"));
        assertEquals(Arrays.asList("procesuj_wrapper(1, a)"), lhs);

        Object[] out = new Object[1];
        torvofen.procesuj_wrapper(out, new Object[]{new double[]{1, 2}});
        assertArrayEquals(new Object[]{"procesuj_wrapper([1.0, 2.0])"}, out);

        // The leading 1 is expected to be the output count, so only x and 2.5 appear as inputs.
        assertArrayEquals(new Object[]{"procesuj_wrapper(x, 2.5)"},
                          torvofen.procesuj_wrapper(1, "x", 2.5));

        MWException tooManyInputs = assertThrows(MWException.class,
                                                 () -> torvofen.procesuj_wrapper(1, 1, 2, 3, 4, 5, 6, 7, 8));
        assertEquals("Too many input arguments", tooManyInputs.getMessage());
        MWException tooManyOutputs = assertThrows(MWException.class,
                                                  () -> torvofen.procesuj_wrapper(2, 1));
        assertEquals("Too many output arguments", tooManyOutputs.getMessage());
    }

    @Test
    public void tagujWrapperRuns() throws Exception {
        Torvofen torvofen = new Torvofen();
        String out = capture(false, () -> {
            torvofen.taguj_wrapper(new ArrayList<>(), Arrays.asList("a"));
            torvofen.taguj_wrapper(new Object[0], new Object[]{"b", 2});
            // With no output count the call is expected to return no outputs, yet it still prints
            // its text.
            assertEquals(0, torvofen.taguj_wrapper("c").length);
        });
        assertEquals(Arrays.asList("taguj_wrapper(a)", "taguj_wrapper(b, 2)", "taguj_wrapper(c)"),
                     Arrays.asList(out.split(System.lineSeparator())));
        assertThrows(MWException.class, () -> torvofen.taguj_wrapper(1, 2, 3, 4, 5, 6, 7, 8, 9, 10));
    }

    @Test
    public void disposeEndsInstances() throws Exception {
        Torvofen first = new Torvofen();
        Torvofen second = new Torvofen();
        Torvofen third = new Torvofen();
        first.dispose();
        // Disposing one instance leaves the others usable, as the following call on second shows.
        assertThrows(MWException.class, () -> first.procesuj_wrapper(1));
        second.procesuj_wrapper(1);

        Torvofen.disposeAllInstances();
        assertThrows(MWException.class, () -> second.procesuj_wrapper(1));
        assertThrows(MWException.class, () -> third.taguj_wrapper());
    }
}
