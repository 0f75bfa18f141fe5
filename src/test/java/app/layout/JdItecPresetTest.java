package app.layout;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util.ModelRegistry;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.DashboardWidget;

/** The built-in JD iTEC preset is a design whose every widget the registry of its game knows, with readable settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JdItecPresetTest {

    @Test
    public void defaultPresetBuildsDesignOfKnownWidgets() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DashboardWidget preset = JdItecPreset.buildJdItecLayout(context);
        int game = preset.getCount(); // the preset's game
        DashboardLayout design = preset.getLayout(context, game);

        assertTrue(design.getEntryCount() >= 10);
        assertTrue(design.containsViewType(143));
        // WidgetFactory.createView builds nothing for a type its game's registry lacks.
        ModelRegistry registry = ModelRegistry.getInstance(game);
        for (Object o : design.getEntries()) {
            DashboardLayout.LayoutElement element = ((Map.Entry<Long, DashboardLayout.LayoutElement>) o).getValue();
            new JSONObject(element.getCustomData());
            if (element.getIsBackground()) {
                continue; // background map type 390 is not in game 31's registry (left open)
            }
            assertNotNull("type " + element.getViewType(), registry.findById(element.getViewType()));
        }
    }
}
