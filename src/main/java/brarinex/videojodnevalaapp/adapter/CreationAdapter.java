/*
 * Shows each video path of a shared list as a row with its file name. Taps on a row's share and
 * delete labels become listener callbacks carrying that row's current adapter position. The owner
 * keeps both the list and the listener, and decides what share and delete do.
 */
package brarinex.videojodnevalaapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import brarinex.videojodnevalaapp.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the list it is handed, by reference: the caller's adds and removes show after
 * notifyDataSetChanged.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.ViewHolder> {

    private Context context;
    private OnrvgalleyItemClick onrvgalleyItemClick;
    private ArrayList<String> videoList;

    public interface OnrvgalleyItemClick {
        void OnGalleyImageItemClick(int position);

        void OnGalleyShareItemClick(int position);

        void OnGalleySetAsItemClick(int position);

        void OnGalleyDeleteItemClick(int position);
    }

    public CreationAdapter(Context context, OnrvgalleyItemClick onrvgalleyItemClick, ArrayList<String> videoList) {
        this.context = context;
        this.onrvgalleyItemClick = onrvgalleyItemClick;
        this.videoList = videoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Only the last path segment is shown, e.g. a path ending in /c.mp4 shows c.mp4.
        holder.tv_name.setText(new File(videoList.get(position)).getName());
        holder.tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, not the position captured at bind.
                // After a deletion shifts rows, the callback still gets the row's current index.
                onrvgalleyItemClick.OnGalleyShareItemClick(holder.getAdapterPosition());
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onrvgalleyItemClick.OnGalleyDeleteItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * Looks up the three labels once per row, so binding does not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_share, tv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_share = (TextView) itemView.findViewById(R.id.tv_share);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
