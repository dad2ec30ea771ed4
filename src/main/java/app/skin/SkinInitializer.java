package app.skin;

import android.app.Application;

import uf.b_2;

public class SkinInitializer {

    public static void init(Application application) {
        // Registers ActivitySkinDrawableProvider in this chain for the given Application.
        sf.a_2.A(application)
                .j(new ActivitySkinDrawableProvider())
                .z(true).i(new b_2())
                .w();
        androidx.appcompat.app.e_2.C(true);
    }

}
