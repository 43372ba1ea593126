/*
 * Shows each PopUpChoosingModel as one inflated other_input row and reports picks through the
 * OnItemClickListener passed in with the list. The list is kept by reference, so changes to it
 * appear only after the caller notifies the adapter. Every bind resets the row and attaches fresh
 * click handlers that capture that row's item.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OtherInputBinding;
import app.model.PopUpChoosingModel;

import com.sgo.starterkit.R;

import java.util.List;

/**
 * ChoosingDialog's rows (layout other_input): a tap hands the item back with an empty text; the
 * "Others..." row opens its input instead and its submit hands back the typed text.
 */
public final class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder> {
    private final List<PopUpChoosingModel> items;
    private final OnItemClickListener listener;

    public ChoiceAdapter(List<PopUpChoosingModel> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_input, parent, false);
        return new ChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, int position) {
        PopUpChoosingModel item = items.get(position);
        OtherInputBinding binding = holder.binding;
        binding.typeNameText.setText(item.getType());
        // Hidden on every bind because holders are reused, so an input opened on one row would
        // otherwise stay open on the row recycled into it.
        binding.otherInputLayout.setVisibility(View.GONE);
        binding.contentLayout.setOnClickListener(v -> {
            // Exact, case-sensitive match on the type text; any other label picks the item at
            // once.
            if ("Others...".equals(item.getType())) {
                binding.otherInputLayout.setVisibility(View.VISIBLE);
            } else {
                listener.onItemClick(item, "");
            }
        });
        // Reads the input at tap time; an empty field still hands back an empty string.
        binding.submitButton.setOnClickListener(v -> listener.onItemClick(item, binding.otherInput.getText().toString()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ChoiceViewHolder extends RecyclerView.ViewHolder {
        final OtherInputBinding binding;

        ChoiceViewHolder(View view) {
            super(view);
            binding = OtherInputBinding.bind(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PopUpChoosingModel menu, String other);
    }
}
