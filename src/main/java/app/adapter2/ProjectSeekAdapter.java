/*
 * Shows one seek bar per project assignment so the user can split progress among them. Each change
 * is shown beside the bar, reported to the ProgressListener with the assignment's assignId and
 * stored in projectMap. clampOtherProgress then lowers the moved bar if the total across
 * assignments would pass maxProgress, which is 100. updateItems must come first, as it fills the
 * list and resets projectMap, and every bind rebuilds projectMap from the list so assignments keep
 * their values while views are reused.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sgo.starterkit.R;

import app.binding.ProjectProgressBinding;

import app.model2.ProjectAssignment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectSeekAdapter extends RecyclerView.Adapter<ProjectSeekAdapter.ProjectSeekViewHolder> {

    /**
     * Receives every progress change, including those caused by setProgress in bindItem and by
     * clamping, not only drags by the user.
     */
    private final ProgressListener mListener;
    /**
     * Maps each assignId to its progress. bindItem rebuilds the map from the list, keeping each
     * stored progress and starting new entries at 0; updateItems empties it. Assignments that
     * share an assignId share one entry.
     */
    private HashMap<String, Integer> projectMap;
    private ArrayList<ProjectAssignment> list;

    public ProjectSeekAdapter(ProgressListener progressListener) {
        Intrinsics.checkNotNullParameter(progressListener, "mListener");
        this.mListener = progressListener;
        this.list = new ArrayList<>();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void updateItems(List<ProjectAssignment> newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        // A new list starts every bar at 0.
        this.projectMap = new HashMap<>();
        this.list.clear();
        this.list.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(ProjectSeekViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ProjectAssignment projectAssignment = this.list.get(position);
        Intrinsics.checkNotNullExpressionValue(projectAssignment, "list[position]");
        holder.bindItem(projectAssignment);
    }

    @Override
    public ProjectSeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_project_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…oject_list, parent,false)");
        return new ProjectSeekViewHolder(view);
    }

    public final class ProjectSeekViewHolder extends RecyclerView.ViewHolder {

        private final ProjectProgressBinding binding;
        private final TextView nameView;
        private final TextView progressView;
        private final SeekBar seekBar;
        private int maxProgress;

        public ProjectSeekViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.binding = ProjectProgressBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
            this.nameView = this.binding.projectNameText;
            Intrinsics.checkNotNullExpressionValue(nameView, "binding.tvProjectName");
            this.seekBar = this.binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(seekBar, "binding.projectProgress");
            this.progressView = this.binding.progressText;
            Intrinsics.checkNotNullExpressionValue(progressView, "binding.tvProjectProgress");
            this.maxProgress = 100;
        }

        public final void bindItem(final ProjectAssignment projectAssignment) {
            Intrinsics.checkNotNullParameter(projectAssignment, "menu");
            // Keeps the old map so stored values survive: old {a=30} with list [a, b] gives the
            // new map {a=30, b=0}, and ids no longer in the list are dropped.
            HashMap<String, Integer> previous = ProjectSeekAdapter.this.projectMap;
            ProjectSeekAdapter.this.projectMap = new HashMap<>();
            Iterator it = ProjectSeekAdapter.this.list.iterator();
            while (it.hasNext()) {
                ProjectAssignment assignment = (ProjectAssignment) it.next();
                HashMap map = ProjectSeekAdapter.this.projectMap;
                if (map == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("projectMap");
                }
                map.put(assignment.getAssignId(), previous != null && previous.containsKey(assignment.getAssignId()) ? previous.get(assignment.getAssignId()) : 0);
            }
            this.nameView.setText(projectAssignment.getProjectName());
            // Shows the bar's current value first; if setProgress below changes it, the listener
            // rewrites the text. A reused bar at 40 bound to an assignment stored at 0 shows 40
            // until setProgress(0) fires the listener, which shows 0.
            this.progressView.setText(String.valueOf(this.seekBar.getProgress()));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                    ProjectSeekAdapter.ProjectSeekViewHolder.this.progressView.setText(String.valueOf(progress));
                    // Report first, then store and clamp. A clamp calls setProgress, which
                    // re-enters this method with the lower value, so the listener also hears the
                    // clamped value.
                    ProjectSeekAdapter.this.mListener.onProgressChanged(projectAssignment.getAssignId(), progress);
                    HashMap map = ProjectSeekAdapter.this.projectMap;
                    if (map == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("projectMap");
                    }
                    map.put(projectAssignment.getAssignId(), Integer.valueOf(progress));
                    ProjectSeekAdapter.ProjectSeekViewHolder.this.clampOtherProgress(projectAssignment.getAssignId());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                }
            });
            // Set after the new listener, so a recycled holder shows this assignment's progress.
            seekBar.setProgress(ProjectSeekAdapter.this.projectMap.get(projectAssignment.getAssignId()));
        }

        // Caps this seek bar at what is left of maxProgress after the other projects' shares
        public final void clampOtherProgress(String assignId) {
            Intrinsics.checkNotNullParameter(assignId, "assignId");
            // limit is recomputed at each other entry and ends as maxProgress minus the sum of all
            // other entries; with no other key it stays 0.
            int limit = 0;
            HashMap map = ProjectSeekAdapter.this.projectMap;
            if (map == null) {
                Intrinsics.throwUninitializedPropertyAccessException("projectMap");
            }
            Iterator it = map.entrySet().iterator();
            int othersTotal = 0;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                int value = ((Number) entry.getValue()).intValue();
                if (!Intrinsics.areEqual(key, assignId)) {
                    othersTotal += value;
                    limit = this.maxProgress - othersTotal;
                }
            }
            // Worked case: others a=30 and b=50 leave limit 20, so moving c to 40 sets it to 20.
            // That re-enters onProgressChanged with 20, which stores 20 and passes this check. A
            // single assignment is never clamped.
            if (ProjectSeekAdapter.this.list.size() > 1 && this.seekBar.getProgress() > limit) {
                this.seekBar.setProgress(limit);
            }
        }
    }

    /**
     * Called with the assignId and the new value on each change to any bar.
     */
    public interface ProgressListener {
        void onProgressChanged(String assignId, int progress);
    }
}
