/*
 * On a fresh start, the activity places one CustomCampaignFragment in R.id.container. As the
 * OnCategorySelectedListener, it receives the checked categories and forwards them to whatever
 * fragment is in that container at that moment.
 */
package custom.campaign.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lv.imanara.core.base.logic.MAActivity
import jp.co.galrezo.filter.FilterCategory
import jp.co.galrezo.filter.OnCategorySelectedListener
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.CustomActivityCampaignListBinding

/**
 * Hosts CustomCampaignFragment. The category filter sheet it opens reports back to this activity,
 * which passes the choice on to the fragment.
 */
class CustomCampaignListActivity : MAActivity(), OnCategorySelectedListener {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, CustomCampaignListActivity::class.java)
    }

    private lateinit var binding: CustomActivityCampaignListBinding

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = CustomActivityCampaignListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the restored fragment is kept as it is, so its state survives.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CustomCampaignFragment.newInstance())
                .commit()
        }
    }

    /**
     * The safe cast turns the call into a no-op when the container is empty or holds some other
     * fragment, so a filter result is then dropped.
     */
    override fun onFiltered(checkedList: List<FilterCategory>) {
        (supportFragmentManager.findFragmentById(R.id.container) as? CustomCampaignFragment)
            ?.onFiltered(checkedList)
    }
}
