// Stand-in for the activity of Unity's Firebase SDK, which runs the game.
package com.google.firebase;

import android.app.Activity;
import android.os.Bundle;
import com.unity3d.player.UnityPlayer;

public class MessagingUnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only records this activity; unlike Unity's player activity, it creates no player or
        // content view.
        UnityPlayer.currentActivity = this;
    }
}
