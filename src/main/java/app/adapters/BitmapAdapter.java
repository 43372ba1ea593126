/*
 * Shows a list of bitmaps as image rows. The holder does no binding work itself: onBindViewHolder
 * asks the ImageLoader singleton to put the bitmap at that position into the holder's image view,
 * using the context given at construction.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sgo.starterkit.R;

import java.util.List;

import app.binding.RequestImageItemBinding;

import app.image.ImageLoader;

public final class BitmapAdapter extends RecyclerView.Adapter<BitmapAdapter.ImageViewHolder> {
   /**
    * Kept by reference, so items the caller adds appear once the caller notifies the adapter.
    */
   private final List<Bitmap> bitmaps;
   private Context context;
   private final ImageClickListener listener;

   public BitmapAdapter(List<Bitmap> listItems, Context context, ImageClickListener listener) {
      super();
      this.bitmaps = listItems;
      this.context = context;
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      return this.bitmaps.size();
   }

   @Override
   public void onBindViewHolder(BitmapAdapter.ImageViewHolder holder, int position) {
      // Every bind goes through ImageLoader, including rows that are recycled to show a different
      // bitmap.
      ImageLoader.getInstance().loadImage(this.context, this.bitmaps.get(position), holder.getImageView());
   }

   @Override
   public BitmapAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_ajukan, parent, false);
      return new BitmapAdapter.ImageViewHolder(view);
   }

   public interface ImageClickListener {
   }

   public static final class ImageViewHolder extends RecyclerView.ViewHolder {
      private final RequestImageItemBinding binding;
      private final ImageView imageView;

      public ImageViewHolder(View view) {
         super(view);
         RequestImageItemBinding it = RequestImageItemBinding.bind(view);
         this.binding = it;
         this.imageView = it.imageAjukanadapter;
      }

      /**
       * Exposed so the adapter can hand the view to the loader.
       */
      public final ImageView getImageView() {
         return this.imageView;
      }
   }
}
