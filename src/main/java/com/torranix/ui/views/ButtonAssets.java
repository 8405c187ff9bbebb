/*
 * Configures a MaterialButton from its XML attributes: readAttributes picks an icon and its
 * gravity by integer code, sets the text if one is given, and colours the button for the enabled
 * flag. setEnabled applies the same colour scheme again, so later calls keep the colours in step
 * with that state.
 */
package com.torranix.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import unnamed.ColorResources;
import unnamed.DrawableIds2;
import unnamed.R;

public class ButtonAssets extends MaterialButton {

    public ButtonAssets(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public final void applyThemeColors(boolean enabled){

        // Enabled uses the black background tint with white icon, text and stroke; disabled uses
        // the orange background with orange_disabled for the rest.
        setBackgroundTintList(ContextCompat.getColorStateList(getContext(), enabled ? ColorResources.BLACK_TEXT_COLOR : ColorResources.theme_orange));
        setIconTint(ContextCompat.getColorStateList(getContext(), enabled ? ColorResources.WHITE_BG_COLOR : ColorResources.orange_disabled));
        setTextColor(ContextCompat.getColor(getContext(), enabled ? ColorResources.WHITE_TEXT_COLOR : ColorResources.orange_disabled));

        setStrokeColor(ContextCompat.getColorStateList(getContext(), enabled ? ColorResources.WHITE_TEXT_COLOR : ColorResources.orange_disabled));
    }

    public final void readAttributes(Context context, AttributeSet attrs){
        // A button created without attributes keeps the MaterialButton defaults, including its
        // colours, since applyThemeColors is then not called from the constructor.
        if(attrs != null){
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.ButtonAssets,
                    0,
                    0);

            //Read
            boolean enabled = a.getBoolean(R.styleable.ButtonAssets_enabled, true);
            // The enabled attribute only chooses the colour scheme; setEnabled is not called here,
            // so the view's own enabled state is left as it was.
            String text = a.getString(R.styleable.ButtonAssets_text);
            // Asset defaults to 0, which setAssetIcon treats as no icon; position defaults to 1,
            // which puts the icon at the start.
            int res = a.getInt(R.styleable.ButtonAssets_asset, 0);
            int res_position = a.getInt(R.styleable.ButtonAssets_asset_position, 1);

            //Set asset icon
            setAssetIcon(res, res_position);

            //Set text
            if(text != null && !text.isEmpty())
                setText(text);

            //Apply theme colors
            applyThemeColors(enabled);

            // The TypedArray is recycled only after all values have been read from it.
            a.recycle();

        }
    }

    @SuppressLint("ResourceType")
    public void setAssetIcon(int res, int icon_position){
        if(res > 0){
            // Position 3 places the icon at the start of the text with no padding; any value
            // outside 1 to 3 leaves the gravity unchanged.
            switch (icon_position){
                case 1:
                    setIconGravity(MaterialButton.ICON_GRAVITY_START);
                    break;
                case 2:
                    setIconGravity(MaterialButton.ICON_GRAVITY_END);
                    break;
                case 3:
                    setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
                    setIconPadding(0);
                    break;
                default:;
            }

            // Codes 1 to 14 each select one drawable; any other positive code sets no icon.
            switch (res){
                case 1:
                    setIconResource(DrawableIds2.ic_left);
                    break;
                case 2:
                    setIconResource(DrawableIds2.ic_right);
                    break;
                case 3:
                    setIconResource(DrawableIds2.ic_check);
                    break;
                case 4:
                    setIconResource(DrawableIds2.ic_x);
                    break;
                case 5:
                    setIconResource(DrawableIds2.ic_list);
                    break;
                case 6:
                    setIconResource(DrawableIds2.ic_photo_camera);
                    break;
                case 7:
                    setIconResource(DrawableIds2.ic_settings);
                    break;
                case 8:
                    setIconResource(DrawableIds2.ic_refresh);
                    break;
                case 9:
                    setIconResource(DrawableIds2.ic_delete);
                    break;
                case 10:
                    setIconResource(DrawableIds2.ic_phone);
                    break;
                case 11:
                    setIconResource(DrawableIds2.ic_rs232);
                    break;
                case 12:
                    setIconResource(DrawableIds2.ic_bluet);
                    break;
                case 13:
                    setIconResource(DrawableIds2.ic_unlock);
                    break;
                case 14:
                    setIconResource(DrawableIds2.ic_map);
                    break;
                default:
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Calling super first and then recolouring keeps the look in step with the real enabled
        // state.
        super.setEnabled(enabled);

        applyThemeColors(enabled);
    }

    public void setNumberOfTextLines(int lines){
        // Delegates to TextView.setLines, which makes the button exactly that many lines tall.
        setLines(lines);
    }

}
