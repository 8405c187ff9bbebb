/*
 * Material button whose icon, icon position, text and colour scheme come from custom XML
 * attributes read at construction. readAttributes maps an icon code and a location code to a
 * drawable and an icon gravity, sets any non-empty text, then calls applyTheme with a colour flag.
 * applyTheme picks one of two colour schemes for background tint, icon, text and stroke.
 * setEnabled calls it again, so enabling gives the first scheme and disabling the second,
 * replacing what the XML flag chose.
 */
package com.torranix.driverapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;
import com.torranix.driverapp.R;

import unnamed.ButtonAssetsStyleables;
import unnamed.ColorStateLists;

public class ButtonAssets extends MaterialButton {

    public ButtonAssets(Context context, AttributeSet attrs) {
        // Both constructors pass the app's button style in the defStyleAttr position.
        super(context, attrs, R.style.AppTheme_Button);

        readAttributes(context, attrs);

    }

    public ButtonAssets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, R.style.AppTheme_Button);

        readAttributes(context, attrs);

    }


    /**
     * Does nothing when attrs is null. Values come from the XML and theme with no default style,
     * and the array is recycled at the end, after which it must not be read.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {

            TypedArray a = context.getTheme()
                    .obtainStyledAttributes(attrs, ButtonAssetsStyleables.ButtonAssets, 0, 0);

            // Defaults to true, so the first colour scheme applies when the attribute is absent.
            boolean colorOnButtonTheme = a.getBoolean(3, true);

            String strText = a.getString(4);

            //location properties
            int iconType = a.getInt(0, 0);
            // Icon code 0, the default, leaves icon and gravity as styled; location defaults to 1,
            // start gravity.
            int iconLocation = a.getInt(1, 1);

            if (iconType > 0) {

                switch (iconLocation){
                    case 1:
                        setIconGravity(ICON_GRAVITY_START);
                        break;
                    case 2:
                        setIconGravity(ICON_GRAVITY_END);
                        break;
                    case 3:
                        setIconGravity(ICON_GRAVITY_TEXT_START);

                        // Text-start placement removes any icon padding.
                        if (getIconPadding() != 0) {
                            setIconPadding(0);
                        }
                    break;
                    default: break;
                }

                // Codes 1 to 13 each select one drawable; any other positive code sets no icon.
                switch (iconType) {
                    case 8:
                        setIconResource(R.drawable.ic_refresh);
                        break;
                    case 7:
                        setIconResource(R.drawable.ic_settings);
                        break;
                    case 5:
                        setIconResource(R.drawable.ic_list);
                        break;
                    case 1:
                        setIconResource(R.drawable.ic_left);
                        break;
                    case 3:
                        setIconResource(R.drawable.ic_check);
                        break;
                    case 6:
                        setIconResource(R.drawable.ic_photo_camera);
                        break;
                    case 4:
                        setIconResource(R.drawable.ic_x);
                        break;
                    case 9:
                        setIconResource(R.drawable.ic_delete);
                        break;
                    case 2:
                        setIconResource(R.drawable.ic_right);
                        break;
                    case 10:
                        setIconResource(R.drawable.ic_phone);
                        break;
                    case 11:
                        setIconResource(R.drawable.ic_rs232);
                        break;
                    case 12:
                        setIconResource(R.drawable.ic_bluet);
                        break;
                    case 13:
                        setIconResource(R.drawable.ic_unlock);
                        break;
                    default: break;
                }
            }

            // A missing or empty string keeps the current text.
            if (strText != null && !strText.isEmpty())
                setText(strText);

            applyTheme(colorOnButtonTheme);

            a.recycle();

        }
    }

    /**
     * true selects the first colour of each pair; false gives the theme_orange background tint and
     * orange_disabled for icon, text and stroke.
     */
    public final void applyTheme(boolean colorOnButtonTheme) {

        //enabled background colors
        setBackgroundTintList(ColorStateLists.getColorStateList(getContext(),colorOnButtonTheme ? R.color.BLACK_TEXT_COLOR : R.color.theme_orange));
        setIconTint(ColorStateLists.getColorStateList(getContext(),colorOnButtonTheme ? R.color.WHITE_BG_COLOR : R.color.orange_disabled));
        setTextColor(ColorStateLists.getColor(getContext(),colorOnButtonTheme ? R.color.WHITE_TEXT_COLOR : R.color.orange_disabled));
        setStrokeColor(ColorStateLists.getColorStateList(getContext(),colorOnButtonTheme ? R.color.WHITE_TEXT_COLOR : R.color.orange_disabled));

    }

    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);
        // Recolours on every call, so after construction the enabled state decides the scheme.
        applyTheme(enabled);
    }

}
