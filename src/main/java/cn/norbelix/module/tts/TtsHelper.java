package cn.norbelix.module.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Android's TextToSpeech, set to Chinese once the engine is ready.
 */
public class TtsHelper {
    private static TtsHelper instance;
    private final Context context;
    private TextToSpeech textToSpeech;

    private TtsHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TtsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TtsHelper(context);
        }
        return instance;
    }

    /**
     * @param reInit true to start a new engine even when one exists
     */
    public void init(boolean reInit) {
        if (textToSpeech != null && !reInit) {
            return;
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.CHINA);
            }
        });
    }
}
