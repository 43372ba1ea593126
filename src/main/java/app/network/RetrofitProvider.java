package app.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Single instance reached through INSTANCE; the constructor is private.
 */
public final class RetrofitProvider {
   public static final RetrofitProvider INSTANCE = new RetrofitProvider();
   private static Retrofit retrofit;

   private RetrofitProvider() {
   }

   /**
    * Each call builds a new OkHttpClient and Retrofit and overwrites the shared field, so
    * whichever builder ran last is the one stored. OkHttp's default 10-second timeouts apply here.
    */
   public final Retrofit createRetrofit() {
      HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
      // Only request lines and status codes are logged, so tokens and passwords stay out of the log.
      logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
      OkHttpClient client = (new OkHttpClient.Builder()).addInterceptor(logging).build();
      Retrofit builtRetrofit = (new Retrofit.Builder()).baseUrl(System.getProperty("app.api.url", "https://hr-portal.example/api/")).client(client).addConverterFactory(GsonConverterFactory.create()).build();
      retrofit = builtRetrofit;
      return builtRetrofit;
   }

   public final Retrofit createLongTimeoutRetrofit() {
      HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
      // Only request lines and status codes are logged, so tokens and passwords stay out of the log.
      logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
      // Connect, read and write may each take up to 60 seconds instead of the 10-second default.
      OkHttpClient client = (new OkHttpClient.Builder()).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).connectTimeout(60L, TimeUnit.SECONDS).addInterceptor(logging).build();
      Retrofit builtRetrofit = (new Retrofit.Builder()).baseUrl("https://staff-portal.example").client(client).addConverterFactory(GsonConverterFactory.create()).build();
      retrofit = builtRetrofit;
      return builtRetrofit;
   }
}
