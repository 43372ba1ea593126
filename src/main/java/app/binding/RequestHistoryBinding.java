/*
 * Binds a layout holding a RecyclerView and a text view under a RelativeLayout root. bind checks
 * rv_historyRequest first and tv_namaReq second. It throws a NullPointerException naming whichever
 * is missing first; otherwise it builds the holder.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sgo.starterkit.R;

import androidx.viewbinding.ViewBindings;

public final class RequestHistoryBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView historyRequestList;

    @NonNull
    public final TextView requestName;

    private RequestHistoryBinding(
        @NonNull RelativeLayout rootView,
        @NonNull RecyclerView historyRequestList,
        @NonNull TextView requestName
    ) {
        this.rootView = rootView;
        this.historyRequestList = historyRequestList;
        this.requestName = requestName;
    }

    @NonNull
    public static RequestHistoryBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            id = R.id.rv_historyRequest;
            RecyclerView historyRequestList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (historyRequestList == null) {
                break missingId;
            }

            id = R.id.tv_namaReq;
            TextView requestName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (requestName == null) {
                break missingId;
            }

            // If both children are missing, only rv_historyRequest is reported, because the block
            // is left at the first failed check. The root cast here throws ClassCastException if
            // the root is not a RelativeLayout.
            return new RequestHistoryBinding((RelativeLayout) rootView, historyRequestList,
                requestName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
