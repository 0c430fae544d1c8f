/*
 * A single screen with an image button and a text view; pressing the button plays a bundled sound
 * and changes the text. The MediaPlayer is created once in onCreate and released in onDestroy.
 */
package h.a.m;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrenor.winback.Winback;

public class HelloAndroidMarketActivity extends Activity {
	
	ImageButton button;
	TextView textView;
	MediaPlayer mediaPlayer;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		// The EULA is shown only when Winback reports a Google Play install, and this check runs
		// before the layout is set.
		if (Winback.isGooglePlayInstall(this)) {
			Winback.showEULA(this); 
		}
        
        setContentView(R.layout.main);
        
        button = (ImageButton) findViewById(R.id.ImageButton1);
        textView = (TextView) findViewById(R.id.tv1);
        
        // MediaPlayer.create returns a player that is already prepared, so the click handler can
        // call start() directly.
        mediaPlayer = MediaPlayer.create(this, R.raw.hellohuman);
        
        button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				mediaPlayer.start();
				textView.setText("Hello Human!! :)");
			}
		});
    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources; the field keeps its reference afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
