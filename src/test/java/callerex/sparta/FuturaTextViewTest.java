/*
 * Checks that the futura attribute on FuturaTextView picks the font file. font() builds the view
 * from an attribute set that carries only that attribute. Through ShadowTypeface it reads back the
 * family name, which the assertions expect to be the asset path.
 */
package callerex.sparta;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

import callerex.sparta.component.FuturaTextView;

@RunWith(RobolectricTestRunner.class)
public class FuturaTextViewTest {

    /**
     * Each call builds a new view, so every attribute value is resolved on its own.
     */
    private String font(String futura) {
        FuturaTextView view = new FuturaTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.futura, futura).build());
        return ((ShadowTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
    }

    @Test
    public void futuraAttributeChoosesFontFile() {
        assertEquals("fonts/futura-condensed-bold.ttf", font("condensed_bold"));
        assertEquals("fonts/futura-book-pt.otf", font("pt_book"));
    }
}
