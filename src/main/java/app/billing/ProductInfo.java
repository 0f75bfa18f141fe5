package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

public abstract class ProductInfo {
	public ProductInfo(R2.g_2 marker) {
		this();
	}

	private ProductInfo() {
	}

	public abstract long getPriceAmountMicros();

	public abstract String getPrice2();

	public abstract String getPriceCurrencyCode2();

	public abstract String getProductId2();

	/**
	 * Wrapper for SkuDetails
	 */
	public static final class SkuDetailsInfo extends ProductInfo {

		private final SkuDetails skuDetails;

		public SkuDetailsInfo(SkuDetails skuDetails) {
			super(null);
			R2.k_2.f(skuDetails, "skuDetails");
			this.skuDetails = skuDetails;
		}

		@Override
		public long getPriceAmountMicros() {
			return this.skuDetails.getPriceAmountMicros();
		}

		@Override
		public String getPrice2() {
			String price = this.skuDetails.getPrice();
			R2.k_2.e(price, "getPrice(...)");
			return price;
		}

		@Override
		public String getPriceCurrencyCode2() {
			String currencyCode = this.skuDetails.getPriceCurrencyCode();
			R2.k_2.e(currencyCode, "getPriceCurrencyCode(...)");
			return currencyCode;
		}

		@Override
		public String getProductId2() {
			String productId = this.skuDetails.getSku();
			R2.k_2.e(productId, "");
			return productId;
		}

		public final SkuDetails getSkuDetails() {
			return this.skuDetails;
		}
	}

	/**
	 * Wrapper for ProductDetails
	 */
	public static final class ProductDetailsInfo extends ProductInfo {

		private final ProductDetails productDetails;

		public ProductDetailsInfo(ProductDetails productDetails) {
			super(null);
			R2.k_2.f(productDetails, "productDetails");
			this.productDetails = productDetails;
		}


		@Override
		public long getPriceAmountMicros() {
			ProductDetails.OneTimePurchaseOfferDetails offerDetails = this.productDetails.getOneTimePurchaseOfferDetails();
			return offerDetails != null ? offerDetails.getPriceAmountMicros() : 0L;
		}

		@Override
		public String getPrice2() {
			String price;
			ProductDetails.OneTimePurchaseOfferDetails offerDetails = this.productDetails.getOneTimePurchaseOfferDetails();
			if (offerDetails != null) {
				price = offerDetails.getFormattedPrice();
				if (price != null) {
					return price;
				}
			}

			price = "";
			return price;
		}

		@Override
		public String getPriceCurrencyCode2() {
			String currencyCode;
			ProductDetails.OneTimePurchaseOfferDetails offerDetails = this.productDetails.getOneTimePurchaseOfferDetails();
			if (offerDetails != null) {
				currencyCode = offerDetails.getPriceCurrencyCode();
				if (currencyCode != null) {
					return currencyCode;
				}
			}

			currencyCode = "";
			return currencyCode;
		}

		@Override
		public String getProductId2() {
			String productId = this.productDetails.getProductId();
			R2.k_2.e(productId, "getProductId(...)");
			return productId;
		}

		public final ProductDetails getProductDetails() {
			return this.productDetails;
		}
	}
}
