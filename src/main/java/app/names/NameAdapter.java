/*
 * Backs a RecyclerView list of names that can be filtered and interleaved with native ad rows. The
 * constructor keeps a private copy of every name as the filter source, and applyFilter rebuilds
 * the shown list from it, reports emptiness to the listener, then inserts placeholder entries that
 * getItemViewType maps to view type 1. Binding fills ad rows from a randomly chosen loaded ad, and
 * fills name rows with text, gender colors and listener-configured buttons. Row clicks go back to
 * the listener, and a bookmark toggle that returns true drops the row from the shown list only.
 */
package app.names;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import model.Gender;
import model.NameEntry;
import model.NameFilter;

import util.IdListParser;

import xyz.lorsara.android.apps.calmenix.R;

public class NameAdapter extends RecyclerView.Adapter<NameAdapter.BaseViewHolder> {
    /**
     * A placeholder is inserted only once this many names have been added since the last ad and
     * another name follows, so the list never starts or ends with an ad row.
     */
    private static final int NAMES_PER_AD = 20;

    /**
     * Callbacks the host implements: emptiness changes, per-row button setup, bookmark toggling (a
     * true result makes the adapter remove the row) and selection of a name by its text.
     */
    public interface NameListener {
        void onNamesEmptyChanged(boolean empty);

        void updateButtons(ImageButton bookmarkButton, ImageButton trendingButton, NameEntry nameEntry);

        boolean onBookmarkToggled(ImageButton bookmarkButton, NameEntry nameEntry);

        void onNameSelected(String name);
    }

    public List<NativeAd> adItems;
    public NameListener listener;
    /**
     * allNames is the unfiltered source, and visibleNames starts as the caller's list, which
     * applyFilter clears and refills with filtered names. After that, visibleNames is replaced by
     * a new list that also holds ad placeholders, so adapter positions index that new list.
     */
    public List<NameEntry> allNames;
    public List<NameEntry> visibleNames;
    /**
     * Loaded in onCreateViewHolder whenever a name row holder is made, which happens before any
     * name row is bound.
     */
    public ColorStateList boyColors;
    public ColorStateList girlColors;

    /**
     * With no filter, the given list is shown as is with no ad rows, and the listener is told at
     * once whether it is empty; otherwise applyFilter builds the shown list.
     */
    public NameAdapter(NameListener listener, List<NameEntry> visibleNames, NameFilter filter, List<NativeAd> adItems) {
        this.listener = listener;
        // Make a copy for allNames so it can't be modified in any way outside of applyFilter()
        this.allNames = new ArrayList<>(visibleNames);
        this.visibleNames = visibleNames;
        this.adItems = adItems;

        if (filter != null) {
            applyFilter(filter);
        } else {
            listener.onNamesEmptyChanged(visibleNames.isEmpty());
        }
    }

    /**
     * filter.getQuery() must not be null, since its length is read. Prefix matching uses
     * String.startsWith, so it is case-sensitive.
     */
    public void applyFilter(NameFilter filter) {
        String prefix = filter.getQuery();
        Gender gender = filter.getGender();

        visibleNames.clear();

        // An empty query with a null gender shows every name, and a query with a null gender
        // checks only the prefix. Any non-null gender, Gender.All included, runs the full check,
        // which also tests origins and religions.
        if (prefix.length() == 0 && gender == null) {
            /* Add all the names */
            visibleNames.addAll(allNames);
        } else if (prefix.length() != 0 && gender == null) {
            /* Only the prefix has to match */
            for (NameEntry entry: allNames) {
                if (entry.getName().startsWith(prefix)) {
                    visibleNames.add(entry);
                }
            }
        } else {
            /* Apply all the filters like prefix, origin, gender, etc. */
            for (NameEntry entry: allNames) {
                boolean originMatch = IdListParser.matches(filter.getOrigins(), entry.getOrigins());
                boolean tagMatch = IdListParser.matches(filter.getReligions(), entry.getReligions());
                // An empty query skips the prefix test and Gender.All skips the gender test. For
                // example, query "Al" with Gender.Boy keeps only boy entries starting with "Al"
                // that also pass both IdListParser checks.
                if (!prefix.isEmpty() && !entry.getName().startsWith(prefix)) {
                    /* Doesn't match the filtered prefix */
                    continue;
                } else if (filter.getGender() != Gender.All && entry.getGender() != filter.getGender()) {
                    /* Doesn't match the filtered gender */
                    continue;
                } else if (!originMatch) {
                    /* Doesn't match the filtered origins */
                    continue;
                } else if (!tagMatch) {
                    /* Doesn't match the filtered tags */
                    continue;
                }

                /* This name survived everything! */
                visibleNames.add(entry);
            }
        }

        // Reported before ad rows are added, so emptiness reflects real matches only.
        listener.onNamesEmptyChanged(visibleNames.isEmpty());

        /* Put a placeholder ad entry before every further NAMES_PER_AD names */
        List<NameEntry> novi = new ArrayList<>();
        int count = 0;
        // Worked example with 45 matches and at least one loaded ad: placeholders go before the
        // 21st and 41st names, giving 47 rows. With exactly 20 matches no ad is added, and with no
        // loaded ads the names are copied unchanged.
        if (visibleNames != null && visibleNames.size() > 0) {
            for (int i = 0; i < visibleNames.size(); i++) {
                if (adItems.size() > 0) {
                    if (count == NAMES_PER_AD) {
                        // Placeholder row with no real name; only its ad flag matters to
                        // getItemViewType and onBindViewHolder.
                        NameEntry newObj = new NameEntry("0", "", Gender.All, 0L, 0L, 0, new ArrayList<>(), new ArrayList<>(), "");
                        newObj.setAd(true);
                        novi.add(newObj);
                        count = 0;
                    }
                }
                NameEntry newObj = visibleNames.get(i);
                // Clears any ad flag left on a real entry so it is never drawn as an ad.
                newObj.setAd(false);
                novi.add(newObj);
                count++;
            }
        }
        // From here on, visibleNames is this new list, while the caller's original list keeps the
        // filtered names without placeholders.
        visibleNames = novi;
        notifyDataSetChanged();
    }

    /**
     * Returns a uniformly chosen loaded ad: the bound runs from 0 to size-1, so with 3 ads
     * nextInt(3) yields index 0, 1 or 2. Each bind draws again, so a rebound ad row may show a
     * different ad.
     */
    public final NativeAd getRandomAd() {
        int minimum = 0;
        int maximum = adItems.size() - 1;
        Random r = new Random();
        int randomAd = r.nextInt((maximum - minimum) + 1) + minimum;
        return adItems.get(randomAd);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        final NameEntry item = visibleNames.get(position);

        if (item.isAd()) {
            NativeAd item2 = getRandomAd();

            NativeAdView adView = (NativeAdView) ((AdViewHolder)baseViewHolder).itemView;
            // Asset views are registered with the NativeAdView before they are filled, and
            // setNativeAd is called last, once every asset is populated.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            String headline = item2.getHeadline();
            String body = item2.getBody();
            String callToAction = item2.getCallToAction();
            NativeAd.Image icon = item2.getIcon();
            String price = item2.getPrice();
            String store = item2.getStore();
            Double starRating = item2.getStarRating();
            String advertiser =  item2.getAdvertiser();


            if (headline!= null && !headline.isEmpty()) {
                adView.getHeadlineView().setVisibility(View.VISIBLE);
                ((TextView) adView.getHeadlineView()).setText(headline);
            } else {
                adView.getHeadlineView().setVisibility(View.GONE);
            }

            if (body!= null && !body.isEmpty()) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(body);
            } else {
                adView.getBodyView().setVisibility(View.GONE);
            }


            if (callToAction!= null && !callToAction.isEmpty()) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(item2.getCallToAction());
            } else {
                adView.getCallToActionView().setVisibility(View.GONE);
            }


            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }


            if (price!= null && !price.isEmpty()) {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(price);
            } else {
                // Price is made INVISIBLE rather than GONE, so its space stays in the layout when
                // it is absent.
                adView.getPriceView().setVisibility(View.INVISIBLE);
            }

            if (store!= null && !store.isEmpty()) {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(store);
            } else {
                adView.getStoreView().setVisibility(View.GONE);
            }

            if (starRating == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(starRating.floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (advertiser!= null && !advertiser.isEmpty()) {
                ((TextView) adView.getAdvertiserView()).setText(advertiser);
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            } else {
                adView.getAdvertiserView().setVisibility(View.GONE);
            }

            adView.setNativeAd(item2);
        } else {
            NameViewHolder nvh = (NameViewHolder)baseViewHolder;
            TextView nameView = nvh.nameView;
            TextView meaningsView = nvh.meaningsView;
            ImageButton bookmarkButton = nvh.bookmarkButton;
            ImageButton trendingButton = nvh.trendingButton;

            nameView.setText(item.getName());
            meaningsView.setText(item.getMeaning());

            ColorStateList colors;
            // Any gender other than Boy, Gender.All included, gets the girl colors; the bookmark
            // icon is tinted with the state list's default color.
            if (item.getGender() == Gender.Boy) {
                colors = boyColors;
            } else {
                colors = girlColors;
            }

            nameView.setTextColor(colors);
            bookmarkButton.setColorFilter(colors.getDefaultColor());

            /* Let the listener set up the buttons for this name */
            listener.updateButtons(bookmarkButton, trendingButton, item);
        }
    }

    @Override
    public NameAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // View type 1 inflates the native ad row, whose root must be a NativeAdView for the cast;
        // any other type gets a name row.
        if (viewType == 1) {
            NativeAdView itemView = (NativeAdView) inflater.inflate(R.layout.nativead_name_row, parent, false);
            return new NameAdapter.AdViewHolder(context, itemView);
        } else {
            boyColors = context.getResources().getColorStateList(R.color.color_boy);
            girlColors = context.getResources().getColorStateList(R.color.color_girl);
            View parentView = inflater.inflate(R.layout.recyclerview_name, parent, false);
            return new NameViewHolder(context, parentView);
        }
    }

    /**
     * Removes the entry only from the unfiltered source, so the shown rows change on the next
     * applyFilter call; returns whether the entry was present.
     */
    public boolean removeName(NameEntry nameEntry) {
        return allNames.remove(nameEntry);
    }

    @Override
    public int getItemCount() {
        return visibleNames.size();
    }

    // 1 for an ad item, 0 for a name item
    @Override
    public int getItemViewType(int position) {
        if (visibleNames.get(position).isAd()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Common holder type so one adapter can return both ad and name holders; it keeps the
     * inflating context.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public Context context;

        public BaseViewHolder(Context context, View view) {
            super(view);
            this.context = context;
        }
    }

    /**
     * Ad holder that caches the headline view; binding looks up its asset views through the
     * NativeAdView itself.
     */
    public class AdViewHolder extends BaseViewHolder {
        public TextView headlineView;

        public AdViewHolder(Context context, View parent) {
            super(context, parent);
            headlineView = (TextView) parent.findViewById(R.id.ad_headline);
        }
    }

    /**
     * Listens for clicks on the whole row and on the bookmark button; the trending button gets no
     * click listener here.
     */
    public class NameViewHolder extends BaseViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView meaningsView;
        public ImageButton bookmarkButton;
        public ImageButton trendingButton;

        public NameViewHolder(Context context, View parent) {
            super(context, parent);

            nameView = (TextView) parent.findViewById(R.id.name);
            meaningsView = (TextView) parent.findViewById(R.id.meanings);
            bookmarkButton = (ImageButton) parent.findViewById(R.id.button_bookmark);
            bookmarkButton.setOnClickListener(this);
            trendingButton = (ImageButton) parent.findViewById(R.id.button_trending);
            parent.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            /* Get position */
            int position = getAdapterPosition();
            // getAdapterPosition is negative when the holder has no adapter position, for example
            // while its row is being removed, so such clicks are ignored.
            if (position < 0) {
                return;
            }

            NameEntry nameEntry = visibleNames.get(position);

            /* Figure it out what is the origin of this click */
            if (view instanceof ImageButton) {
                // ImageButton clicks can only come from the bookmark button, since it is the only
                // button given this listener.
                boolean isStarred = listener.onBookmarkToggled(bookmarkButton, nameEntry);

                if (isStarred) {
                    /* Should we remove this bookmark from the list? */
                    visibleNames.remove(position);
                    notifyItemRemoved(position);
                    // Ad rows left alone don't count as names.
                    listener.onNamesEmptyChanged(visibleNames.stream().allMatch(NameEntry::isAd));
                }
            } else if (view instanceof LinearLayout) {
                // Row taps are handled only when the row root is a LinearLayout, and the listener
                // gets the name text, not the entry.
                listener.onNameSelected(nameEntry.getName());
            }
        }
    }
}
