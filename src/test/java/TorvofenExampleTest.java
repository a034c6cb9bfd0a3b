/*
 * Runs TorvofenExample's main with standard output redirected to a buffer, then checks that both
 * the local and the RMI-served procesuj_wrapper calls printed their call text.
 */
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertTrue;

public class TorvofenExampleTest
{
    @Test
    public void exampleCallsTheComponentLocallyAndRemotely() throws Exception {
        PrintStream saved = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            TorvofenExample.main(new String[0]);
        } finally {
            // Restored in finally so that a failing main still leaves System.out as it was for
            // later tests.
            System.setOut(saved);
        }
        String out = buffer.toString();
        assertTrue(out, out.contains("local procesuj_wrapper: [procesuj_wrapper(42, text, [1.5, 2.5])]"));
        assertTrue(out, out.contains("remote procesuj_wrapper: [procesuj_wrapper(7, remote, [3.0])]"));
    }
}
