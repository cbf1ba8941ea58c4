// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written from the project's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface CustomListener {
    void customLayout(View v);
}
