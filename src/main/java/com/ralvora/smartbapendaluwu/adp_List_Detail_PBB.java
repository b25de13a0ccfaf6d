/*
 * Binds a list of dat_Detail_PBB records to RecyclerView rows, one row per record, each showing
 * tax year, amount and payment status. The list is stored by reference, not copied, so a caller
 * who changes it must notify the adapter. Rows inflate from detail_info_pbb, and the holder keeps
 * its three text views for reuse on every bind.
 */
package com.ralvora.smartbapendaluwu;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class adp_List_Detail_PBB extends RecyclerView.Adapter<adp_List_Detail_PBB.CustomViewHolder>
{
    private List<dat_Detail_PBB> list_detail_pbb = null;

    public adp_List_Detail_PBB(List<dat_Detail_PBB> list_data)
    {
        this.list_detail_pbb = list_data;
    }

    @Override
    public adp_List_Detail_PBB.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Passing attachToRoot false applies the parent's layout params while leaving attachment
        // to the RecyclerView.
        View thisItemsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_info_pbb, parent, false);

        return new CustomViewHolder(thisItemsView);
    }

    @Override
    public void onBindViewHolder(adp_List_Detail_PBB.CustomViewHolder holder, int position)
    {
        holder.txtTahunPajak.setText(list_detail_pbb.get(position).TahunPajak);
        holder.txtJumlahPBB.setText(list_detail_pbb.get(position).JumlahPBB);
        holder.txtStatusPembayaran.setText(list_detail_pbb.get(position).StatusPembayaran);

        // Only the exact text BELUM BAYAR gets red bold. Both branches set the style because a
        // recycled holder keeps whatever style its earlier row had. The else branch copies the
        // year view's colors and typeface to undo a previous red bold.
        if(holder.txtStatusPembayaran.getText().equals("BELUM BAYAR"))
        {
            holder.txtStatusPembayaran.setTextColor(Color.parseColor("#ff0000"));
            holder.txtStatusPembayaran.setTypeface(holder.txtStatusPembayaran.getTypeface(), Typeface.BOLD);
        }
        else
        {
            holder.txtStatusPembayaran.setTextColor(holder.txtTahunPajak.getTextColors());
            holder.txtStatusPembayaran.setTypeface(holder.txtTahunPajak.getTypeface());
        }
    }

    @Override
    public int getItemCount()
    {
        return list_detail_pbb.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView		    txtTahunPajak		        = null;
        public TextView		    txtJumlahPBB	            = null;
        public TextView		    txtStatusPembayaran		    = null;

        public CustomViewHolder(View view)
        {
            super(view);

            // The lookups are done once per holder, so onBindViewHolder only sets text and style.
            txtTahunPajak       = (TextView)    view.findViewById(R.id.txtTahunPajak);
            txtJumlahPBB        = (TextView)    view.findViewById(R.id.txtJumlahPBB);
            txtStatusPembayaran = (TextView)    view.findViewById(R.id.txtStatusPembayaran);
        }
    }
}
