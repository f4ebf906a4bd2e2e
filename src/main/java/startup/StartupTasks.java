package startup;

import android.os.Handler;
import android.os.Looper;

import com.elvedex.caiyundata.WeatherManager;
import com.elvedex.city.City;
import com.elvedex.location.LocationHelper;

public class StartupTasks {
    /**
     * Once start-up is over, a followed located city is located again in the background.
     */
    public static void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (City city : WeatherManager.getInstance().getCities()) {
                if (city.isLocation()) {
                    LocationHelper.getInstance().startLocation(false);
                    return;
                }
            }
        });
    }
}
