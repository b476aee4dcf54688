/*
 * A frame holding a horizontal YTNELinearLayout with an image followed by a text. Its picture,
 * title, title color and background each depend on a NORMAL, DISABLED or SELECTED state. Setters
 * store a value per state in maps and call the matching apply method, which reads the entry for
 * the current state and falls back to the NORMAL entry. setEnabled and setSelected derive the
 * state from both flags and reapply all four visuals.
 */
package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldador.templatesdk.common.ColorValue;

import java.util.HashMap;
import java.util.Map;

public class StateButton extends FrameLayout {

    public enum State {
        NORMAL, DISABLED, SELECTED
    }

    private YTNELinearLayout layout;
    private ImageView imageView;
    private TextView textView;
    /**
     * A state with no entry borrows the NORMAL entry; with neither, the apply method leaves that
     * visual as it is.
     */
    private final Map<State, String> titles = new HashMap<>();
    private final Map<State, ColorValue> titleColors = new HashMap<>();
    private final Map<State, ColorValue> backgrounds = new HashMap<>();
    private final Map<State, Integer> images = new HashMap<>();
    private State state = State.NORMAL;
    private boolean enabled = true;
    private boolean selected = false;

    public StateButton(Context context) {
        super(context);
        initViews();
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        layout = new YTNELinearLayout(getContext(), YTNELinearLayout.Orientation.Horizontal, YTNELinearLayout.Distribution.Fill, YTNELinearLayout.Alignment.Center, 0);
        // -1 is MATCH_PARENT, so the row fills the button in both directions.
        ViewGroup.LayoutParams params = new LayoutParams(-1, -1);
        layout.setLayoutParams(params);
        addView(layout);

        imageView = new ImageView(getContext());
        // Both children get order 0 from addChild, and the stable sort keeps the image before the
        // text.
        layout.addChild(imageView);

        textView = new TextView(getContext());
        layout.addChild(textView);
    }

    /**
     * Only stores the state. Nothing is redrawn until a later setter or an enabled/selected change
     * runs the apply methods.
     */
    public void setState(State state) {
        this.state = state;
    }

    public State getCurrentState() {
        return state;
    }

    public void setBackgroundColor(ColorValue colorValue) {
        setBackgroundFor(colorValue, State.NORMAL);
    }

    public void setBackgroundFor(ColorValue colorValue, State state) {
        this.backgrounds.put(state, colorValue);
        applyBackground();
    }


    private void applyBackground() {
        ColorValue colorValue = backgrounds.get(this.state);
        if (colorValue == null) {
            if (this.state != State.NORMAL) {
                colorValue = backgrounds.get(State.NORMAL);
            }
        }
        if (colorValue != null) {
            layout.setBackgroundColor(colorValue.getColor());
        }
    }

    private void applyImage() {
        Integer res = images.get(this.state);
        if (this.state != State.NORMAL && res == null) {
            res = images.get(State.NORMAL);
        }
        if (res != null) {
            imageView.setImageResource(res);
        }
    }

    public void setImageResource(int resId) {
        setImageFor(resId, State.NORMAL);
    }

    public void setImageFor(int resId, State state) {
        this.images.put(state, resId);
        applyImage();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Repeating the current value returns before any state change or redraw.
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        // Disabled wins here, but a later setSelected(true) switches to SELECTED while still
        // disabled. The result depends on call order: setSelected(true) then setEnabled(false)
        // gives DISABLED, and the reverse gives SELECTED.
        if (!enabled) {
            this.state = State.DISABLED;
        } else {
            if (selected) {
                this.state = State.SELECTED;
            } else {
                this.state = State.NORMAL;
            }
        }
        applyImage();
        applyTitle();
        applyBackground();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setSelected(boolean selected) {
        if (this.selected == selected) {
            return;
        }
        this.selected = selected;
        // Selected takes precedence over disabled here; the setEnabled comment explains how call
        // order matters.
        if (selected) {
            this.state = State.SELECTED;
        } else {
            if (enabled) {
                this.state = State.NORMAL;
            } else {
                this.state = State.DISABLED;
            }
        }
        applyImage();
        applyTitle();
        applyBackground();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setTitle(String title) {
        setTitleFor(title, State.NORMAL);
    }

    private void applyTitle() {
        String title = titles.get(this.state);
        if (this.state != State.NORMAL && title == null) {
            title = titles.get(State.NORMAL);
        }
        // Runs even when neither this state nor NORMAL has a title, so the text is then set to
        // null and cleared.
        textView.setText(title);
        ColorValue colorValue = titleColors.get(this.state);
        if (this.state != State.NORMAL && colorValue == null) {
            colorValue = titleColors.get(State.NORMAL);
        }
        if (colorValue != null) {
            textView.setTextColor(colorValue.getColor());
        }
    }

    public void setTitleColor(ColorValue color) {
        setTitleColorFor(color, State.NORMAL);
    }

    public void setTitleColorFor(ColorValue color, State state) {
        this.titleColors.put(state, color);
        applyTitle();
    }

    public void setTitleFor(String title, State state) {
        this.titles.put(state, title);
        applyTitle();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }
}
