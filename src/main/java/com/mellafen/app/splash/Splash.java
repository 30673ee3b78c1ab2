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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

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
    private final Handler handler = new Handler();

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


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchUrl();
            }
        }, 1000);

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // Opens the fetched page if it is an http link, otherwise falls back to TubeActivity.
    public void fetchUrl() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(new UserAgentInterceptor(System.getProperty("http.agent")));
        UrlService service = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client.build())
                .build()
                .create(UrlService.class);


        service.fetchPage(getString(R.string.full_url)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.isSuccessful() && response.body() != null && response.body().startsWith("http"))
                    openTable(response.body());
                else openTube();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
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
        @GET
        Call<String> fetchPage(@Url String url);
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
                    .header("User-Agent", userAgent)
                    .build();
            return chain.proceed(userAgentRequest);
        }
    }
}
