/*
 * Holds the home screen views the code uses: the notice and the two balance labels filled by
 * HomeInfoCallback, the option tiles, and optLay1 with fabShowMore, which HomeClickListener code 0
 * switches together.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class HomeBinding {
    public final RelativeLayout root;
    /**
     * bankBalance shows the "MBANK" value and rechBalance the "RECHARGE" value, each followed by "
     * Tk".
     */
    public final AppCompatTextView bankBalance, rechBalance;
    /**
     * Its label switches between "Show More" and "Show Less" as optLay1's visibility changes.
     */
    public final ExtendedFloatingActionButton fabShowMore;
    public final TextView noticeTv;
    /**
     * optLay1 is a container, not a tile; code 0 toggles it between VISIBLE and GONE.
     */
    public final LinearLayoutCompat optAddBalance, optBanking, optBkash, optDrive, optGlobal, optLay1, optMnp,
            optNogod, optRecharge, optRocket, optSms, optUpay;
    public final AppCompatImageView refreshBtn;

    public HomeBinding(RelativeLayout root, View balanceImg, AppCompatTextView bankBalance, View bottomCard,
                       ExtendedFloatingActionButton fabShowMore, TextView noticeTv, LinearLayoutCompat optAddBalance,
                       LinearLayoutCompat optBanking, View optBillpay, LinearLayoutCompat optBkash, View optBuycard,
                       View optCard, LinearLayoutCompat optDrive, LinearLayoutCompat optGlobal,
                       LinearLayoutCompat optLay1, LinearLayoutCompat optMnp, LinearLayoutCompat optNogod,
                       View optPackage, LinearLayoutCompat optRecharge, LinearLayoutCompat optRocket,
                       LinearLayoutCompat optSms, LinearLayoutCompat optUpay, AppCompatTextView rechBalance,
                       AppCompatImageView refreshBtn, View topCard) {
        this.root = root;
        this.bankBalance = bankBalance;
        this.fabShowMore = fabShowMore;
        this.noticeTv = noticeTv;
        this.optAddBalance = optAddBalance;
        this.optBanking = optBanking;
        this.optBkash = optBkash;
        this.optDrive = optDrive;
        this.optGlobal = optGlobal;
        this.optLay1 = optLay1;
        this.optMnp = optMnp;
        this.optNogod = optNogod;
        this.optRecharge = optRecharge;
        this.optRocket = optRocket;
        this.optSms = optSms;
        this.optUpay = optUpay;
        this.rechBalance = rechBalance;
        this.refreshBtn = refreshBtn;
    }
}
