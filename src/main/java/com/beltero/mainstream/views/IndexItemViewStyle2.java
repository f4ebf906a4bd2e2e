/*
 * Shows one life index entry like the clickable item view, but without a click listener, using the
 * same weather_lifeindex_item layout. bind() picks the styled icon lookup of LifeIndexProvider for
 * one of nine type codes, always passing style 1, and the plain text lookup for the same type,
 * then shortens some wordings of the text.
 */
package com.beltero.mainstream.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.norbelix.ui.mainstream.R;

import com.beltero.mainstream.utils.LifeIndexProvider;

public class IndexItemViewStyle2 extends LinearLayout {
    private ImageView iconView;
    private TextView textView;

    public IndexItemViewStyle2(Context context) {
        super(context);
        init(context);
    }

    public IndexItemViewStyle2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated into this view before bindViews, which looks up index_icon and
        // index_txt among its children.
        LayoutInflater.from(context).inflate(R.layout.weather_lifeindex_item, this);
        bindViews();
        // Centers the inflated children inside this LinearLayout on both axes.
        this.setGravity(Gravity.CENTER);
    }

    private void bindViews() {
        iconView = findViewById(R.id.index_icon);
        textView = findViewById(R.id.index_txt);
    }

    /**
     * Types outside the nine cases give 0, which is passed straight to setImageResource; a null
     * type throws NullPointerException at the switch.
     */
    private int getIconRes(String type, String typeCode, int iconStyle) {
        int iconRes = 0;
        switch (type) {
            case "5":
                iconRes = LifeIndexProvider.getInstance().getType5StyledIcon(typeCode, iconStyle);
                break;
            case "4":
                iconRes = LifeIndexProvider.getInstance().getType4StyledIcon(typeCode, iconStyle);
                break;
            case "1":
                iconRes = LifeIndexProvider.getInstance().getType1StyledIcon(typeCode, iconStyle);
                break;
            case "14":
                iconRes = LifeIndexProvider.getInstance().getType14StyledIcon(typeCode, iconStyle);
                break;
            case "6":
                iconRes = LifeIndexProvider.getInstance().getType6StyledIcon(typeCode, iconStyle);
                break;
            case "7":
                iconRes = LifeIndexProvider.getInstance().getType7StyledIcon(typeCode, iconStyle);
                break;
            case "3":
                iconRes = LifeIndexProvider.getInstance().getType3StyledIcon(typeCode, iconStyle);
                break;
            case "9":
                iconRes = LifeIndexProvider.getInstance().getType9StyledIcon(typeCode, iconStyle);
                break;
            case "2":
                iconRes = LifeIndexProvider.getInstance().getType2StyledIcon(typeCode, iconStyle);
                break;
        }
        return iconRes;
    }

    /**
     * Same mapping as the text lookup of IndexItemView: unknown types yield an empty string before
     * the replacements.
     */
    private String getText(String type, String typeCode, String textCode) {
        String text = "";
        switch (type) {
            case "5":

                text = LifeIndexProvider.getInstance().getType5Text(typeCode, textCode);
                break;
            case "4":
                text = LifeIndexProvider.getInstance().getType4Text(typeCode, textCode);
                break;
            case "1":
                text = LifeIndexProvider.getInstance().getType1Text(typeCode, textCode);
                break;
            case "6":
                text = LifeIndexProvider.getInstance().getType6Text(typeCode, textCode);
                break;
            case "7":
                text = LifeIndexProvider.getInstance().getType7Text(typeCode, textCode);
                break;

            case "14":
                text = LifeIndexProvider.getInstance().getType14Text(typeCode, textCode);
                break;
            case "3":
                text = LifeIndexProvider.getInstance().getType3Text(typeCode, textCode);
                break;
            case "9":
                text = LifeIndexProvider.getInstance().getType9Text(typeCode, textCode);
                break;
            case "2":
                text = LifeIndexProvider.getInstance().getType2Text(typeCode, textCode);
                break;
        }
        // Replacements apply left to right; 较不适宜 and 不太适宜 both end as 较不宜, so a provider text of
        // 不太适宜 shows as 较不宜, while text without these phrases is unchanged.
        return text.replace("较不适宜", "较不宜").replace("不太适宜", "较不宜").replace("基本适宜", "较适宜").replace("极不易发", "不易发");
    }

    /**
     * Style 1 is fixed here, so callers cannot choose another icon style; the view keeps nothing
     * from the call beyond what it sets on its children.
     */
    public void bind(String type, String typeCode, String textCode) {
        iconView.setImageResource(getIconRes(type, typeCode, 1));
        textView.setText(getText(type, typeCode, textCode));
    }

}
