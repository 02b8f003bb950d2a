package androidx.fragment.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public class j0_2 {
    public final int a = 2;
    public final View b;
    public final MaterialAutoCompleteTextView etBranch;
    public final RecyclerView recycler;

    public j0_2(View b, MaterialAutoCompleteTextView etBranch, RecyclerView recycler) {
        this.b = b;
        this.etBranch = etBranch;
        this.recycler = recycler;
    }
}
