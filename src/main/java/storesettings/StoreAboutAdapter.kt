/*
 * Feeds a RecyclerView that shows a store's settings and about screen as rows keyed by position: a
 * wallet card or login prompt at 0, a menu, loyalty card or blank row at 1, a contact menu at 2,
 * and a certificate row and tax/version footer at storeAboutItems.size and size + 1.
 * getItemViewType maps each position to an ItemViewType ordinal, and onCreateViewHolder turns that
 * ordinal back into a holder. onBindViewHolder switches on the same positions and safe-casts the
 * holder, so when the two disagree, binding is silently skipped. Every bind reads the public
 * properties at the bottom, which the owner sets before asking for a rebind.
 */
package storesettings

import app.adapters.EmptyViewHolder
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.features.store.settings.sections.LoginView
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreAbout
import com.elmerio.models.User
import coroutines.launch
import app.databinding2.ImageTextBaseBinding
import app.databinding2.ListContentBinding
import app.databinding2.ProfileCardBinding
import databinding.TitleBinding
import holders.CertificateViewHolder
import holders.ExchangePointsViewHolder
import holders.TaxViewHolder
import holders.WalletViewHolder
import app.settings.ClickListener
import app.settings.SettingsCallbacks
import app.settings.SettingsItemClickHandler
import lists.ListUtils
import login.LoginViewHolder
import app.menu.MoreMenuView
import app.util.DimensionUnit
import app.util.StoreSettingsReader
import app.util.applyConstraintSet
import app.util.applyDimensionUnit
import app.util.applyIconFont
import util.createRoundedDrawable
import app.util.darkenColor
import app.util.formatCurrency
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.util.isRtlLanguage
import app.util.loadImage
import util.setMarginsWithDefaults
import app.util.setOnClick
import app.util.withAlpha
import java.util.ArrayList

/**
 * Holds all its inputs as public properties and calls no notify method itself, so after changing a
 * property or list the owner must notify the adapter before rows show the new values.
 */
class StoreAboutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The two extra rows are the certificate and tax footer at positions size and size + 1.
        // With 2 items the count is 4: position 2 is still the contact row, because the literal
        // branches come first, and 3 is the footer. With 0 or 1 items, the literal positions take
        // every slot and no footer row appears.
        return storeAboutItems.size + 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context

        // viewType is always an ordinal produced by getItemViewType, so reordering the enum is
        // harmless as long as both sides use ordinals. An int outside the enum range would throw
        // here.
        return when (ItemViewType.entries[viewType]) {
            ItemViewType.LOGIN -> {
                // LoginView is built in code with a null attribute set, rather than inflated.
                LoginViewHolder(
                    LoginView(context, null)
                )
            }

            ItemViewType.LOYALTY -> {
                // As with the other bindings here, the layout is inflated without the parent, so
                // the root's layout params are not resolved against the RecyclerView.
                ExchangePointsViewHolder(
                    ImageTextBaseBinding.inflate(LayoutInflater.from(parent.context))
                )
            }

            ItemViewType.USER -> WalletViewHolder(
                ProfileCardBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )

            // ABOUT and CONTACT share one view class. The rows differ only in the arguments that
            // onBindViewHolder passes to showSections.
            ItemViewType.ABOUT, ItemViewType.CONTACT -> EmptyViewHolder(
                MoreMenuView(context)
            )

            // A bare View is the placeholder for rows that show nothing. Position 1 with neither a
            // login nor a loyalty program, the certificate row when logged out, and any position
            // from 3 to size - 1 all get one.
            ItemViewType.EMPTY -> EmptyViewHolder(
                View(context)
            )

            ItemViewType.CERTIFICATE -> {
                // languageWords is handed over once, at creation. A holder that is already created
                // keeps the instance it got, so set languageWords before the first layout.
                CertificateViewHolder(
                    TitleBinding.inflate(LayoutInflater.from(parent.context)),
                    languageWords
                )
            }

            ItemViewType.TERMS -> {
                TaxViewHolder(
                    ListContentBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches are matched in order, so positions 0, 1 and 2 win over storeAboutItems.size and
        // size + 1 whenever these coincide. getItemViewType uses the same order, which keeps
        // holder types and bind branches aligned.
        when (position) {
            // login
            0 -> when {
                isLoggedIn -> {
                    // A safe cast, so if the row was created for the logged-out state and has not
                    // been rebound yet, this bind does nothing.
                    val walletHolder = holder as? WalletViewHolder
                    if (walletHolder != null) {
                        walletHolder.userClickListener = userClickListener
                        walletHolder.loyaltyActionListener = loyaltyActionListener
                        val user = user
                        val balance = price
                        val points = user?.loyaltyProgramPoints ?: 0L
                        // A user with no points (null user counts as 0) gets the prompt to
                        // increase points instead of the exchange label.
                        val detailsTitle = if (points > 0L) {
                            languageWords.pages.loyaltyProgram["exchange_points"]
                        } else {
                            languageWords.pages.loyaltyProgram["increase_your_points"]
                        }
                        val binding = walletHolder.binding
                        binding.tvLoyaltyDetails.setTitle(detailsTitle)
                        binding.tvWalletBalanceLabel.text = languageWords.pages.wallet["wallet_balance"]
                        binding.tvLoyaltyPointsLabel.text = languageWords.pages.loyaltyProgram["loyalty_points"]
                        val tvWalletDetails = binding.tvWalletDetails
                        tvWalletDetails.setTitle(languageWords.common.elements["details"])
                        val tvLoyaltyPoints = binding.tvLoyaltyPoints
                        tvLoyaltyPoints.text = points.toString()
                        // Equivalent to showWallet || balance != 0.0. With showWallet false and a
                        // balance of 0.0 the wallet is hidden. With a balance of 5.0 it stays
                        // visible whatever showWallet is.
                        val walletVisible = !(!showWallet && balance == 0.0)
                        tvLoyaltyPoints.text = points.toString()
                        applyIconFont(tvLoyaltyPoints, tvLoyaltyPoints.context)
                        val loyaltyContainer = binding.loyaltyContainer
                        loyaltyContainer.visibility = if (!hasLoyaltyProgram) View.GONE else View.VISIBLE
                        val walletContainer = binding.walletContainer
                        walletContainer.visibility = if (!walletVisible) View.GONE else View.VISIBLE
                        val tvLoyaltyDetails = binding.tvLoyaltyDetails
                        tvLoyaltyDetails.visibility = if (walletVisible) View.GONE else View.VISIBLE
                        tvWalletDetails.visibility = if (hasLoyaltyProgram) View.GONE else View.VISIBLE
                        // Container clicks are wired only when both wallet and loyalty are
                        // visible. A lone wallet instead loses its start and end margins and gets
                        // no container click here.
                        if (hasLoyaltyProgram && walletVisible) {
                            walletContainer.setOnClickListener {
                                walletHolder.userClickListener?.onActionCall(null)
                            }
                            loyaltyContainer.setOnClickListener {
                                walletHolder.loyaltyActionListener?.onClick()
                            }
                        } else if (walletVisible && !hasLoyaltyProgram) {
                            walletContainer.setMarginsWithDefaults(start = 0, end = 0)
                        }
                        // balance is the adapter's price, formatted with currencySymbol.
                        val formattedBalance = balance.formatCurrency(currencySymbol)
                        val tvWalletBalance = binding.tvWalletBalance
                        tvWalletBalance.text = formattedBalance
                        applyIconFont(tvWalletBalance, tvWalletBalance.context)
                        val avatar = user?.avatar
                        val ivUserImage = binding.ivUserImage
                        // Only https avatars are loaded from the network. A null avatar, or any
                        // other scheme, falls back to the placeholder drawable.
                        if (avatar != null && avatar.startsWith("https://")) {
                            ivUserImage.loadImage(url = avatar)
                        } else {
                            ivUserImage.loadImage(placeholder = 2131231370)
                        }
                        // The formatted balance is set again after the avatar is loaded.
                        tvWalletBalance.text = formattedBalance
                        applyIconFont(tvWalletBalance, tvWalletBalance.context)
                        // The wallet and loyalty icons get identical styling: a background with a
                        // large corner radius, filled with darkenColor(0.8f) of the primary color,
                        // and an icon tint taken from the theme.
                        val walletIconColor = darkenColor(0.8f, getPrimaryColor())
                        val walletIconBackground = createRoundedDrawable(
                            cornerRadius = applyDimensionUnit(180.0f, DimensionUnit.DP),
                            backgroundColor = walletIconColor
                        )
                        val ivWalletIcon = binding.ivWalletIcon
                        ivWalletIcon.background = walletIconBackground
                        ivWalletIcon.imageTintList = ColorStateList.valueOf(getThemeColor(ivWalletIcon, 2131100976))
                        val loyaltyIconColor = darkenColor(0.8f, getPrimaryColor())
                        val loyaltyIconBackground = createRoundedDrawable(
                            cornerRadius = applyDimensionUnit(180.0f, DimensionUnit.DP),
                            backgroundColor = loyaltyIconColor
                        )
                        val ivLoyaltyIcon = binding.ivLoyaltyIcon
                        ivLoyaltyIcon.background = loyaltyIconBackground
                        ivLoyaltyIcon.imageTintList = ColorStateList.valueOf(getThemeColor(ivLoyaltyIcon, 2131100976))
                        // Both details buttons get an 8dp rounded background in a translucent
                        // primary tint, plus primary-colored title and icon.
                        val walletDetailsColor = withAlpha(0.1f, getPrimaryColor())
                        tvWalletDetails.background = createRoundedDrawable(
                            cornerRadius = applyDimensionUnit(8.0f, DimensionUnit.DP),
                            backgroundColor = walletDetailsColor
                        )
                        tvWalletDetails.setTitleColor(getPrimaryColor())
                        tvWalletDetails.setIconColor(getPrimaryColor())
                        val loyaltyDetailsColor = withAlpha(0.1f, getPrimaryColor())
                        tvLoyaltyDetails.background = createRoundedDrawable(
                            cornerRadius = applyDimensionUnit(8.0f, DimensionUnit.DP),
                            backgroundColor = loyaltyDetailsColor
                        )
                        tvLoyaltyDetails.setTitleColor(getPrimaryColor())
                        tvLoyaltyDetails.setIconColor(getPrimaryColor())
                        // The name and phone are set only for a non-null user. The phone line is
                        // set only when the phone and its country code both exist, so otherwise
                        // the layout's existing text stays.
                        if (user != null) {
                            val tvUserName = binding.tvUserName
                            tvUserName.visibility = View.VISIBLE
                            tvUserName.text = String.format("%s %s", user.firstName, user.lastName)
                            val phone = user.phone
                            if (phone != null) {
                                val code = phone.code
                                if (code != null) {
                                    // RTL shows the country code as "(966)+", LTR as "+(966)"
                                    val builder = StringBuilder(if (isRtlLanguage()) code.replace("+", "") else code)
                                    builder.insert(if (!isRtlLanguage()) 1 else 0, "(")
                                    builder.append(")")
                                    if (isRtlLanguage()) {
                                        builder.append("+")
                                    }
                                    val phoneText = if (isRtlLanguage()) {
                                        "${phone.number?.toString()} $builder"
                                    } else {
                                        "$builder ${phone.number?.toString()}"
                                    }
                                    binding.tvUserPhone.text = phoneText
                                }
                            }
                        }
                    }
                }

                else ->
                    (holder.itemView as? LoginView)?.apply {
                        // Logged out, row 0 is the login prompt. Tapping it sends
                        // onActionCall(null) through userClickListener, the same callback the
                        // wallet container uses.
                        titleView.visibility = View.VISIBLE
                        messageView.visibility = View.VISIBLE
                        setOnClick {
                            userClickListener?.onActionCall(null)
                        }
                    }
            }
            1 -> when {
                isLoggedIn -> {
                    val menuView = holder.itemView as? MoreMenuView
                    // The menu is configured only when ListUtils.getOrNull returns non-null for
                    // this position in storeAboutItems. With fewer items the holder keeps whatever
                    // it had.
                    if (menuView != null && ListUtils.getOrNull(position, storeAboutItems) != null) {
                        menuView.argOnItemClick = argOnItemClick
                        menuView.onUserItemClick = userClickListener
                        // showSections is run in a coroutine on the view's own scope, so the call
                        // returns before the sections are shown.
                        menuView.scope.launch {
                            menuView.showSections(true, null, null, null)
                        }
                    }
                }

                else -> (holder as? ExchangePointsViewHolder)?.apply {
                    // Copies the adapter's listener onto the holder at each bind, so a listener
                    // set later reaches the card only after a rebind.
                    exchangeClickListener = this@StoreAboutAdapter.exchangeClickListener
                    binding.tvName.text = languageWords.pages.loyaltyProgram["name"]
                    // canExchange only picks the button text: "discover" when false,
                    // "exchange_points" when true.
                    val actionTitle = if (!canExchange) {
                        languageWords.pages.loyaltyProgram["discover"]
                    } else {
                        languageWords.pages.loyaltyProgram["exchange_points"]
                    }
                    binding.tvAction.setTitle(actionTitle)
                }
            }
            // contact
            2 -> {
                val menuView = holder.itemView as? MoreMenuView
                if (menuView != null && ListUtils.getOrNull(position, storeAboutItems) != null) {
                    menuView.argOnItemClick = argOnItemClick
                    menuView.scope.launch {
                        // Only the contact row passes the adapter's three lists. The other
                        // showSections calls pass nulls and differ in the first flag.
                        menuView.showSections(false, contactItems, aboutSections, storeAboutItems)
                    }
                }
            }
            storeAboutItems.size -> when {
                // Logged in, tapping the certificate row calls argOnItemClick.onAction with index
                // 0 and a new, empty StoreAbout rather than an item from the list.
                isLoggedIn -> {
                    (holder as? CertificateViewHolder)?.binding?.root?.setOnClick {
                        argOnItemClick?.onAction(0, StoreAbout(), languageWords)
                    }
                }

                else -> {}
            }

            storeAboutItems.size + 1 -> {
                val taxHolder = holder as? TaxViewHolder
                if (taxHolder != null) {
                    val settings = settings
                    val binding = taxHolder.binding
                    binding.tvTaxNumberLabel.text = languageWords.common.elements["tax_number"]
                    val tvVersion = binding.tvVersion
                    tvVersion.text = languageWords.mobileApp.strings["version"]
                    // Social links come from the first SocialLinks entry in storeAboutItems. With
                    // none, the nested adapter is emptied.
                    val socialLinks = storeAboutItems.firstOrNull { it.type == StoreAbout.ContactType.SocialLinks }
                    val items: ArrayList<StoreAbout> = socialLinks?.items ?: ArrayList()
                    val socialLinksAdapter = taxHolder.socialLinksAdapter
                    // The nested list is replaced in place and fully refreshed on each bind, so a
                    // recycled footer never shows stale links.
                    socialLinksAdapter.items.clear()
                    socialLinksAdapter.items.addAll(items)
                    socialLinksAdapter.notifyDataSetChanged()
                    // The lambda reads taxHolder.contactClickListener at click time, so assigning
                    // it at the end of this bind still takes effect.
                    socialLinksAdapter.onItemClick = {
                        taxHolder.contactClickListener?.onActionCall(it)
                    }
                    val builder = SpannableStringBuilder()
                    settings?.settingsModel?.store?.storeSettings?.taxSettings
                    val separator = binding.separator
                    // The separator and tax row are made visible first, because a recycled holder
                    // may have hidden them on an earlier bind. They are hidden again below only
                    // when taxText is null.
                    separator.visibility = View.VISIBLE
                    val tvTaxNumber = binding.tvTaxNumber
                    tvTaxNumber.visibility = View.VISIBLE
                    val tvTaxNumberLabel = binding.tvTaxNumberLabel
                    tvTaxNumberLabel.visibility = View.VISIBLE
                    // Trace: with a non-empty certificate the row stays and the number is
                    // underlined and clickable, even if the number is "". With no certificate, a
                    // number such as "123" is shown plain, and "" yields null, which hides the
                    // row.
                    val taxText: SpannableStringBuilder? = if (settings != null &&
                        (settings.settingsModel?.store?.storeSettings?.taxSettings?.certificate ?: "").isNotEmpty()
                    ) {
                        tvTaxNumber.setOnClickListener {
                            // The click hands the whole settings object to taxClickListener.
                            taxHolder.taxClickListener?.onActionCall(settings)
                        }
                        val span = UnderlineSpan()
                        val start = builder.length
                        builder.append(settings.settingsModel?.store?.storeSettings?.taxSettings?.number ?: "")
                        builder.setSpan(span, start, builder.length, 17)
                        builder
                    } else {
                        // With no tax number taxText is null, and the block below hides the tax row.
                        val number = settings?.settingsModel?.store?.storeSettings?.taxSettings?.number ?: ""
                        if (number.isEmpty()) null else builder.append(number)
                    }
                    if (taxText == null) {
                        separator.visibility = View.GONE
                        tvTaxNumber.visibility = View.GONE
                        tvTaxNumberLabel.visibility = View.GONE
                        // Besides hiding the tax views, this re-anchors taxInfo and tvVersion
                        // inside layoutTax with fixed constraint arguments.
                        applyConstraintSet(binding.layoutTax, binding.taxInfo.id, 0, 7, 7, 0)
                        applyConstraintSet(binding.layoutTax, tvVersion.id, 0, 7, 7, 0)
                    }
                    // Set even when taxText is null. In that case builder is still empty, and the
                    // view is already gone.
                    tvTaxNumber.text = builder
                    val ivSaudiBusinessCenter = binding.ivSaudiBusinessCenter
                    // A non-empty certificate id shows the certificate image. Tapping it passes a
                    // certificate-details URL, ending in that id, to certificateClickListener.
                    if (settings != null &&
                        (settings.settingsModel?.store?.storeSettings?.certificateSettings?.id ?: "").isNotEmpty()
                    ) {
                        val certificateUrl = "https://eauthenticate.saudibusiness.gov.sa/certificate-details/" +
                            (settings.settingsModel?.store?.storeSettings?.certificateSettings?.id ?: "")
                        ivSaudiBusinessCenter.visibility = View.VISIBLE
                        ivSaudiBusinessCenter.setOnClickListener {
                            taxHolder.certificateClickListener?.onActionCall(certificateUrl)
                        }
                    } else {
                        ivSaudiBusinessCenter.visibility = View.GONE
                        // Without the certificate image, rvSocialLinks is re-constrained inside
                        // mainView.
                        applyConstraintSet(binding.mainView, binding.rvSocialLinks.id, 0, 6, 6, 0)
                    }
                    // All three footer listeners are copied onto the holder on each bind. The
                    // click lambdas above read them at click time.
                    taxHolder.contactClickListener = contactClickListener
                    taxHolder.taxClickListener = taxClickListener
                    taxHolder.certificateClickListener = certificateClickListener
                }
            }

            else -> {
                // getItemViewType gives EMPTY for every position this branch receives, so the
                // holder's view is a plain View. The cast then yields null and nothing binds. With
                // 5 items, positions 3 and 4 land here.
                val menuView = holder.itemView as? MoreMenuView
                if (menuView != null) {
                    menuView.argOnItemClick = argOnItemClick
                    menuView.scope.launch {
                        menuView.showSections(false, null, null, null)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // The result must agree with the branch chosen in onBindViewHolder, which casts the
            // holder to USER's WalletViewHolder or to LOGIN's LoginView.
            0 -> if (isLoggedIn) ItemViewType.USER.ordinal else ItemViewType.LOGIN.ordinal
            1 -> when {
                isLoggedIn -> ItemViewType.ABOUT.ordinal
                // The loyalty card replaces row 1 only for logged-out users. A logged-in user's
                // row 1 is the menu whatever hasLoyaltyProgram is.
                hasLoyaltyProgram -> ItemViewType.LOYALTY.ordinal
                else -> ItemViewType.EMPTY.ordinal
            }

            2 -> ItemViewType.CONTACT.ordinal
            storeAboutItems.size -> if (isLoggedIn) ItemViewType.CERTIFICATE.ordinal else ItemViewType.EMPTY.ordinal
            storeAboutItems.size + 1 -> ItemViewType.TERMS.ordinal
            else -> ItemViewType.EMPTY.ordinal
        }
    }

    /**
     * price is the wallet balance. At 0.0 it hides the wallet unless showWallet is true.
     */
    var price: Double = 0.0
    var user: User? = null
    var canExchange: Boolean = false
    var settings: StoreSettingsReader? = null
    var walletClickListener: ClickListener? = null
    var loyaltyClickListener: ClickListener? = null
    var userClickListener: SettingsCallbacks? = null
    var loyaltyActionListener: ClickListener? = null
    var walletActionListener: ClickListener? = null
    var argOnItemClick: SettingsItemClickHandler? = null
    var taxClickListener: SettingsCallbacks? = null
    var certificateClickListener: SettingsCallbacks? = null
    var contactClickListener: SettingsCallbacks? = null
    var exchangeClickListener: ClickListener? = null
    /**
     * isLoggedIn switches rows 0, 1 and the certificate row between their two layouts. Change it
     * only together with a full notify, or holders and binds disagree.
     */
    var isLoggedIn: Boolean = false
    var hasLoyaltyProgram: Boolean = false
    var showWallet: Boolean = false
    val aboutSections: ArrayList<StoreAbout> = arrayListOf()
    val contactItems: ArrayList<StoreAbout> = arrayListOf()
    /**
     * storeAboutItems both sets the row count and locates the certificate and footer rows. The
     * contact row and position 1 also check entries in it.
     */
    val storeAboutItems: ArrayList<StoreAbout> = arrayListOf()
    var currencySymbol: String = ""
    var languageWords = LanguageWords()
}
