// Stand-in for the third-party PIN entry view the app names app.pinview.PinView (a copy of a
// published "Pinview" widget, not served here). A horizontal LinearLayout of single-digit
// EditTexts (4 by default); with XML-inflation constructors and setPinViewEventListener(listener)
// whose onDataEntered(view, fromUser) fires each time every box is filled. Typing moves to the
// next box; clearing a box moves back to the previous one.
package app.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PinView extends LinearLayout {

    public interface PinViewEventListener {
        void onDataEntered(PinView pinview, boolean fromUser);
    }

    private static final int DEFAULT_LENGTH = 4;

    private final List<EditText> boxes = new ArrayList<>();
    private PinViewEventListener listener;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        // The stub always builds DEFAULT_LENGTH boxes, each 48dp wide, and never reads the pin
        // length or box size from the XML attributes it passes to super. The published Pinview
        // widget takes its pin length and box size from those attributes.
        for (int i = 0; i < DEFAULT_LENGTH; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            box.setFilters(new InputFilter[] {new InputFilter.LengthFilter(1)});
            box.setSingleLine(true);
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onBoxChanged(index, s.length() > 0);
                }
            });
            addView(box, new LayoutParams(size, LayoutParams.WRAP_CONTENT));
            boxes.add(box);
        }
    }

    private void onBoxChanged(int index, boolean filled) {
        if (filled) {
            if (index + 1 < boxes.size()) {
                boxes.get(index + 1).requestFocus();
            }
            if (isComplete() && listener != null) {
                listener.onDataEntered(this, true);
            }
        } else if (index > 0) {
            boxes.get(index - 1).requestFocus();
        }
    }

    private boolean isComplete() {
        for (EditText box : boxes) {
            if (box.getText().length() == 0) {
                return false;
            }
        }
        return true;
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }
}
