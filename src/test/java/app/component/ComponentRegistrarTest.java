package app.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o8.c_2;
import o8.n_2;

@RunWith(RobolectricTestRunner.class)
public class ComponentRegistrarTest {

    @Test
    public void reporterDescribesStaticAndContextComponentsThenTheRegistry() {
        Context context = RuntimeEnvironment.getApplication();
        n_2 container = new n_2(Arrays.asList(
                c_2.c(Context.class).f(c -> context).d(),
                ComponentRegistrar.createStaticComponent("fire-core", "20.1"),
                ComponentRegistrar.createContextComponent("android-target-sdk",
                        ctx -> String.valueOf(ctx.getApplicationInfo().targetSdkVersion)),
                DependencyReporter.registration()));

        Describable reporter = container.a(Describable.class);
        String initial = reporter.getDescription();
        assertTrue(initial, initial.equals("fire-core/20.1 android-target-sdk/34")
                || initial.equals("android-target-sdk/34 fire-core/20.1"));

        VersionRegistry.getInstance().components.add(ComponentId.of("kotlin", "2.4"));
        try {
            assertEquals(initial + " kotlin/2.4", reporter.getDescription());
        } finally {
            VersionRegistry.getInstance().components.clear();
        }
    }

    @Test
    public void libraryVersionIsTheKotlinRuntimes() {
        assertTrue(LibraryVersionReader.getLibraryVersion().matches("\\d+\\.\\d+\\.\\d+"));
    }
}
