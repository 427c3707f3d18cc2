/*
 * Builds a Firebase ComponentRuntime from a Context component, a fixed name/version component, a
 * component whose version is computed from the Context, and the DependencyReporter registration,
 * then resolves the Describable and checks its text. The description is space-separated
 * "name/version" pairs, and entries later added to the shared VersionRegistry singleton are
 * appended to it on the next call. A second test checks that the library version string has three
 * dotted numeric parts.
 */
package app.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

@RunWith(RobolectricTestRunner.class)
public class ComponentRegistrarTest {

    @Test
    public void reporterDescribesStaticAndContextComponentsThenTheRegistry() {
        Context context = RuntimeEnvironment.getApplication();
        // The first entry puts the Robolectric application into the container; the
        // android-target-sdk entry maps it to its targetSdkVersion, which the assertion below
        // expects to read as 34.
        ComponentRuntime container = new ComponentRuntime(Arrays.asList(
                Component.builder(Context.class).factory(c -> context).build(),
                ComponentRegistrar.createStaticComponent("fire-core", "20.1"),
                ComponentRegistrar.createContextComponent("android-target-sdk",
                        ctx -> String.valueOf(ctx.getApplicationInfo().targetSdkVersion)),
                DependencyReporter.registration()));

        Describable reporter = container.get(Describable.class);
        String initial = reporter.getDescription();
        // The two registered components may come out in either order, so both orders are accepted
        // and the failure message shows the actual text.
        assertTrue(initial, initial.equals("fire-core/20.1 android-target-sdk/34")
                || initial.equals("android-target-sdk/34 fire-core/20.1"));

        // Adding to the singleton after the first read checks that getDescription is recomputed on
        // each call, with registry entries placed after the components: initial text plus "
        // kotlin/2.4".
        VersionRegistry.getInstance().components.add(ComponentId.of("kotlin", "2.4"));
        try {
            assertEquals(initial + " kotlin/2.4", reporter.getDescription());
        } finally {
            // Cleared in finally because the registry is static and shared, so a failed assertion
            // still leaves it empty for other tests.
            VersionRegistry.getInstance().components.clear();
        }
    }

    @Test
    public void libraryVersionIsTheKotlinRuntimes() {
        // For example "1.9.0" passes, while "1.9" or "1.9.0-RC" fails the full-string match.
        assertTrue(LibraryVersionReader.getLibraryVersion().matches("\\d+\\.\\d+\\.\\d+"));
    }
}
