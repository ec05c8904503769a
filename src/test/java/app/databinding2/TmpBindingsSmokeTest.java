package app.databinding2;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpBindingsSmokeTest {
    @Test
    public void inflates() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        c.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        LayoutInflater inf = LayoutInflater.from(c);
        FrameListBinding f = FrameListBinding.inflate(inf);
        assertNotNull(f.list);
        ViewDataBinding b = DataBindingUtil.inflate(inf, com.elmerio.R.layout.constraint, null, false);
        assertTrue(b instanceof ConstraintBinding);
        assertSame(b, DataBindingUtil.getBinding(b.getRoot()));
        b.executePendingBindings();
        assertFalse(b.hasPendingBindings());
    }
}
