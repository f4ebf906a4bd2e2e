/*
 * Shows one life index entry as an icon and a text inflated from weather_lifeindex_item, and hands
 * taps to IndexClickHandler together with a caller-supplied string. bind() maps a type code to one
 * of nine LifeIndexProvider lookups for both the icon and the text, then shortens some wordings of
 * the text. The click data stored by bind() is read only when a tap happens.
 */
package com.beltero.mainstream.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.norbelix.ui.mainstream.R;

import com.beltero.mainstream.utils.IndexClickHandler;
import com.beltero.mainstream.utils.LifeIndexProvider;

public class IndexItemView extends LinearLayout {
    private ImageView iconView;
    private TextView textView;

    public IndexItemView(Context context) {
        super(context);
        init(context);
    }

    public IndexItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the item layout's children to this LinearLayout, so
        // bindViews can find index_icon and index_txt afterwards.
        LayoutInflater.from(context).inflate(R.layout.weather_lifeindex_item, this);
        bindViews();
        setGravity(Gravity.CENTER);
        // clickData is read at tap time, so a tap before bind() passes null, and each later bind()
        // changes what the next tap sends.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                IndexClickHandler.onIndexClick(context, IndexItemView.this, clickData);
            }
        });
    }

    private void bindViews() {
        iconView = findViewById(R.id.index_icon);
        textView = findViewById(R.id.index_txt);
    }

    /**
     * Returns 0 for any type other than the nine listed; a null type throws NullPointerException
     * from the String switch.
     */
    private int getIconRes(String type, String typeCode) {
        int iconRes = 0;
        switch (type) {
            case "5":
                iconRes = LifeIndexProvider.getInstance().getType5Icon(typeCode);
                break;
            case "4":
                iconRes = LifeIndexProvider.getInstance().getType4Icon(typeCode);
                break;
            case "1":
                iconRes = LifeIndexProvider.getInstance().getType1Icon(typeCode);
                break;
            case "14":
                iconRes = LifeIndexProvider.getInstance().getType14Icon(typeCode);
                break;
            case "6":
                iconRes = LifeIndexProvider.getInstance().getType6Icon(typeCode);
                break;
            case "7":
                iconRes = LifeIndexProvider.getInstance().getType7Icon(typeCode);
                break;
            case "3":
                iconRes = LifeIndexProvider.getInstance().getType3Icon(typeCode);
                break;
            case "9":
                iconRes = LifeIndexProvider.getInstance().getType9Icon(typeCode);
                break;
            case "2":
                iconRes = LifeIndexProvider.getInstance().getType2Icon(typeCode);
                break;
        }
        return iconRes;
    }

    /**
     * Covers the same nine types as getIconRes; any other type leaves the text empty, and the
     * empty text still goes through the replacements.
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
        // The four replacements run in order, each on the result of the previous one, turning two
        // weaker wordings into 较不宜, 基本适宜 into 较适宜 and 极不易发 into 不易发; for example 基本适宜 from the
        // provider is shown as 较适宜.
        return text.replace("较不适宜", "较不宜").replace("不太适宜", "较不宜").replace("基本适宜", "较适宜").replace("极不易发", "不易发");
    }

    String clickData;

    /**
     * Icon and text both come from type and typeCode, textCode only affects the text, and
     * clickData is kept for the tap listener set up in init.
     */
    public void bind(String type, String typeCode, String textCode, String clickData) {
        iconView.setImageResource(getIconRes(type, typeCode));
        textView.setText(getText(type, typeCode, textCode));
        this.clickData = clickData;
    }

}
