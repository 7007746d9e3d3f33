/*
 * Keeps one Room database for the app, opened on the application context under the name
 * "browser_db" with main-thread queries allowed, and offers a shortcut that reaches its DAO
 * through the application's global context.
 */
package fast.browser.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.browser.data.BrowserDao;
import photo.video.instasaveapp.MyApplication;

public abstract class BrowserDatabase extends RoomDatabase {

    private static BrowserDatabase instance;

    public static BrowserDao getDefaultDao() {
        return getInstance(MyApplication.getInstance().getApplicationContext()).getDao();
    }

    /**
     * The context matters only on the first call; once the instance exists, every later call
     * returns it unchanged.
     */
    public static BrowserDatabase getInstance(Context context) {

        if (instance == null) {
            synchronized (BrowserDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), BrowserDatabase.class, "browser_db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract BrowserDao getDao();
}
