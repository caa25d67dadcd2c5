/*
 * Walks every layout resource by reflection and derives a binding class name from each layout's
 * name. Each layout that has such a class is inflated through DataBindingUtil with a themed
 * inflater, and the test checks the binding's type and its public view fields. The number of bound
 * layouts is then fixed, and a few further layouts are only inflated plainly.
 */
package com.zennetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every data-bound layout inflates through DataBindingUtil into its own binding class, with each
 * view field of the binding found. Child fragments are left to the screens that host them: a
 * {@code <fragment>} tag inflates here as an empty frame carrying its id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // The app theme is applied so the layouts' theme attributes resolve. @Config swaps in a
        // plain Application, so the app's own startup does not run.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The inflater is cloned so the factory set below applies to this inflater alone, since an
        // inflater accepts setFactory2 only once.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context ctx, AttributeSet attrs) {
                return onCreateView(name, ctx, attrs);
            }

            @Override
            public View onCreateView(String name, Context ctx, AttributeSet attrs) {
                if (!"fragment".equals(name)) return null;
                FrameLayout frame = new FrameLayout(ctx);
                // Keeps the tag's id, or NO_ID when it has none, so a binding field for that id
                // still finds a view.
                frame.setId(attrs.getIdAttributeResourceValue(View.NO_ID));
                return frame;
            }
        });

        List<String> bound = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            StringBuilder cls = new StringBuilder("com.zennetor.databinding.");
            // Turns the snake_case layout name into the class name: for example, activity_main
            // becomes com.zennetor.databinding.ActivityMain, and then BindingImpl is appended.
            for (String part : name.split("_")) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> impl;
            try {
                impl = Class.forName(cls + "BindingImpl");
            } catch (ClassNotFoundException notBound) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
            assertEquals(name, impl, binding.getClass());
            // The public view fields are declared on the binding class that the Impl extends, so
            // that superclass's fields are the ones read.
            for (Field field : impl.getSuperclass().getDeclaredFields()) {
                boolean view = View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType());
                // TabLayout takes its TabItems in at inflation, so those fields stay empty.
                if (view && Modifier.isPublic(field.getModifiers()) && field.getType() != TabItem.class) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            bound.add(name);
        }
        // Fixes the count, so a layout that stops resolving to a binding class fails here. The
        // message lists the names that did bind.
        assertEquals(bound.toString(), 57, bound.size());

        // The calibration dialog is shown with setContentView and looks the included overlay up by its own id.
        View dialog = inflater.inflate(R.layout.manual_calibration_dialog, null);
        assertNotNull(dialog.findViewById(R.id.progress_bar_layout));
        // These layouts are only checked to inflate through the plain inflater without throwing.
        for (int plain : new int[]{R.layout.dialog_upgrade_account, R.layout.dialog_update_app,
                R.layout.dialog_take_door_pic_choser, R.layout.dialog_take_profile_pic_choser,
                R.layout.recycler_section_header_date}) {
            assertNotNull(inflater.inflate(plain, null));
        }
    }
}
