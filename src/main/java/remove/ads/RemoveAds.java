package remove.ads;

/*
這個類別用來去除廣告；目前 removeAds 為空實作，isAdsRemoved 一律回傳 false
*/
public class RemoveAds
{
  public static void removeAds() { 
  
  }
  
  public static boolean isAdsRemoved()
  {
	  return false;
  }

}
