/*
 * Loads an image from a URL or a resource id into an ImageView through Glide, using one lazily
 * created shared instance.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sgo.starterkit.R;

public class ImageLoader {
    private static ImageLoader instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Center-crops the image to the view and shows the add_file drawable until the load completes.
     */
    public void loadImage(Context context, Object imageUrlOrId, ImageView imageView) {
        Glide.with(context)
                .load(imageUrlOrId)
                .centerCrop()
                .placeholder(R.drawable.add_file)
                .into(imageView);
    }
}
