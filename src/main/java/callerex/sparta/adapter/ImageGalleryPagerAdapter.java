/*
 * Builds each pager page by inflating item_image_gallery, loading the photo URL at the page's
 * index into its image with the shared Picasso instance, and adding the page to the container;
 * destroyItem removes that same view. The inflated page is also the key object returned from
 * instantiateItem, which is why isViewFromObject compares by identity.
 */
package callerex.sparta.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import callerex.sparta.R;
import callerex.sparta.tool.PicassoCache;

/**
 * Full-screen photo pager: one page per photo URL, in the given order.
 */
public class ImageGalleryPagerAdapter extends PagerAdapter {

    private String[] mPhotos;

    public ImageGalleryPagerAdapter(String[] photos) {
        mPhotos = photos;
    }

    @Override
    public int getCount() {
        // A null array yields zero pages rather than a crash.
        return mPhotos == null ? 0 : mPhotos.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_image_gallery, container, false);
        ImageView image = (ImageView) page.findViewById(R.id.image);
        // centerInside shows the whole photo within the page.
        PicassoCache.getPicassoInstance(container.getContext()).load(mPhotos[position])
                .fit().centerInside().into(image);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
