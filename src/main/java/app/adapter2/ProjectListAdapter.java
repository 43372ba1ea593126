/*
 * Shows each project's name with its progress as a whole-number percentage. updateItems replaces
 * the whole list and redraws every row, and nothing appears before its first call.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProjectItemBinding;

import app.model2.ProjectProgress;

import com.sgo.starterkit.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ProjectViewHolder> {

    /**
     * Owned by the adapter and empty at first; callers' lists are copied into it, not kept.
     */
    private ArrayList<ProjectProgress> list = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ProjectProgress projectProgress = this.list.get(position);
        Intrinsics.checkNotNullExpressionValue(projectProgress, "list[position]");
        holder.bind(projectProgress);
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_project_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…oject_list, parent,false)");
        return new ProjectViewHolder(view);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void updateItems(List<ProjectProgress> newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        // Clear, then addAll, then notify: the adapter's own list receives the new elements, and
        // notifyDataSetChanged rebinds every row because no per-item change is computed.
        this.list.clear();
        this.list.addAll(newList);
        notifyDataSetChanged();
    }

    public final class ProjectViewHolder extends RecyclerView.ViewHolder {

        private final ProjectItemBinding binding;
        private final TextView nameView;
        private final TextView percentageView;

        public ProjectViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.binding = ProjectItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
            this.nameView = this.binding.projectName;
            Intrinsics.checkNotNullExpressionValue(nameView, "binding.tvProjectName");
            this.percentageView = this.binding.projectPercentage;
            Intrinsics.checkNotNullExpressionValue(percentageView, "binding.tvProjectPercentage");
        }

        public final void bind(ProjectProgress projectProgress) {
            Intrinsics.checkNotNullParameter(projectProgress, "menu");
            // Whole-number part of the percentage only
            String wholePart = StringsKt.split(projectProgress.getProgressPercentage(), new String[]{"."}, false, 0).get(0);
            this.nameView.setText(projectProgress.getProjectName());
            this.percentageView.setText(wholePart + " %");
        }
    }
}
