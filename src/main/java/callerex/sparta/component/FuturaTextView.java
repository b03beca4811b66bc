/*
 * Text view whose typeface is chosen by an integer attribute in the layout. The constructors that
 * get an attribute set read it once, load the matching font file from assets and apply it. The
 * one-argument constructor sets no font, so the view keeps its default typeface.
 */
package callerex.sparta.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import callerex.sparta.R;

public class FuturaTextView extends AppCompatTextView {

    /**
     * Allowed values of the futura attribute; each one selects one font file in the switch.
     */
    private static final int BOOK = 0;
    private static final int MEDIUM = 1;
    private static final int CONDENSED_MEDIUM = 2;
    private static final int CONDENSED_BOLD = 3;
    private static final int REGULAR = 4;
    private static final int PT_BOOK = 5;

    public FuturaTextView(Context context) {
        super(context);
    }

    public FuturaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public FuturaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.futura);
        // A missing attribute yields BOOK.
        int typeface = values.getInt(R.styleable.futura_futura, BOOK);

        Typeface type;
        // Each case creates a new Typeface from assets, so every view built with attributes loads
        // its font file again.
        switch (typeface) {
            case BOOK:
                type = Typeface.createFromAsset(getContext().getAssets(), "fonts/futura-book.ttf");
                setTypeface(type);
                break;
            case MEDIUM:
                type = Typeface.createFromAsset(getContext().getAssets(), "fonts/futura-medium.ttf");
                setTypeface(type);
                break;
            case CONDENSED_MEDIUM:
                type = Typeface.createFromAsset(getContext().getAssets(), "fonts/futura-condensed-medium.ttf");
                setTypeface(type);
                break;
            case CONDENSED_BOLD:
                type = Typeface.createFromAsset(getContext().getAssets(), "fonts/futura-condensed-bold.ttf");
                setTypeface(type);
                break;
            case REGULAR:
                type = Typeface.createFromAsset(getContext().getAssets(), "fonts/futura-regular.ttf");
                setTypeface(type);
                break;
            case PT_BOOK:
                type = Typeface.createFromAsset(getContext().getAssets(), "fonts/futura-book-pt.otf");
                setTypeface(type);
                break;
            // Any value below 0 or above 5 loads the same file as BOOK; for example, 9 gives the
            // book face.
            default:
                type = Typeface.createFromAsset(getContext().getAssets(), "fonts/futura-book.ttf");
                setTypeface(type);
                break;
        }
        // The TypedArray is returned only after the value has been read from it.
        values.recycle();
    }
}
