package com.dalvanix.slyuopinproject;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Android parcels an Intent when an activity starts another: the new screen gets a copy of the extras.
 * Robolectric keeps the same objects; this shadow makes the copy, so a list cleared after startActivity
 * stays whole for the started screen, as on a phone.
 */
@Implements(Instrumentation.class)
public class ParcelIntents extends ShadowInstrumentation {

    @Implementation
    @Override
    protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
            Activity target, Intent intent, int requestCode, Bundle options) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            intent = Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }
}
