package com.mellafen.app.splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import b.b.f;
import b.d;
import b.r;
import b.s;

import com.mellafen.app.table.TableActivity;
import com.mellafen.app.tube.TubeActivity;
import com.mellafen.chatroulette.R;

import java.io.IOException;
import java.security.MessageDigest;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Splash extends AppCompatActivity {
    // Back is ignored while the splash decides which screen to open.
    @Override
    public void onBackPressed() {

    }

    public void openTable(String url) {
        Intent intent = new Intent(this, TableActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit().putString("url", url).apply();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the SHA hash of each signing certificate.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("Hash", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            Log.e("Hash", "Error:" + e.getLocalizedMessage());

        }


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchUrl();
            }
        }, 1000);

    }

    // Opens the fetched page if it is an http link, otherwise falls back to TubeActivity.
    public void fetchUrl() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.a(new UserAgentInterceptor(System.getProperty("http.agent")));
        UrlService service = new s.a_2()
                .a(getString(R.string.base_url))
                .a(b.a.a.c.a())
                .a(client.build())
                .a()
                .a(UrlService.class);


        service.fetchPage(getString(R.string.full_url)).a(new d<String>() {
            @Override
            public void a(b.b_2<String> call, r<String> response) {
                if (response.c() && response.d() != null && response.d().startsWith("http"))
                    openTable(response.d());
                else openTube();

            }

            @Override
            public void a(b.b_2<String> call, Throwable t) {
                openTube();
            }
        });
    }

    public void openTube() {
        startActivity(new Intent(this, TubeActivity.class));
        getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit().putString("url", null).apply();
        finish();
    }

    public interface UrlService {
        @f
        b.b_2<String> fetchPage(@b.b.x String url);
    }

    public class UserAgentInterceptor implements Interceptor {
        String userAgent;

        public UserAgentInterceptor(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request userAgentRequest = chain.request()
                    .newBuilder()
                    .a("User-Agent", userAgent)
                    .a();
            return chain.proceed(userAgentRequest);
        }
    }
}
