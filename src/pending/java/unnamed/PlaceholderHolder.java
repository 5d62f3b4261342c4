package unnamed;

class PlaceholderHolder {}
