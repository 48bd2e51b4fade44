package com.cylara.commonui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search input that catches the Back key before the keyboard does: Back while typing takes the
 * focus off the field, so the keyboard closes and the next Back reaches the screen.
 */
public class BackInterceptEditText extends AppCompatEditText
{
    public BackInterceptEditText(Context context)
    {
        super(context);
    }

    public BackInterceptEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BackInterceptEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && hasFocus())
        {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
