// Stand-in for the app's PHP content server, which can't be had here. It answers every address
// the app asks from data.json beside this file, working out each answer from that data, and
// serves the images it names from the app's own drawables. Unknown addresses and ids answer 404.
// Start: node stubs/server.js (listens on 127.0.0.1, port PORT, default 8080 as RestClient.baseUrl)
const http = require('http');
const fs = require('fs');
const path = require('path');

const port = Number(process.env.PORT || 8080);
const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const drawables = path.join(__dirname, '..', 'src', 'main', 'res', 'drawable');
const image = (name) => `http://127.0.0.1:${port}/img/${name}`;
const withImage = (info) => ({...info, headerImg: image(info.headerImg)});

function answer(pathname, query) {
    switch (pathname) {
        case '/slideshow.php':
            return {slides: data.slides.map((name) => ({image: image(name)}))};
        case '/about.php':
            return {info: withImage(data.about)};
        case '/toranj/us.php':
            return {info: withImage(data.appAbout)};
        case '/services.php':
            return {services: data.services.map((service) => ({...service, image: image(service.image)}))};
        case '/contact.php':
            return {info: data.contact};
        case '/prgallery.php':
            if (query.get('act') === 'catinfo') {
                const catid = query.get('catid');
                if (catid !== '-1' && !data.categories.some((category) => category.catid === catid)) {
                    return null;
                }
                return {
                    categories: data.categories.filter((category) => category.parent === catid)
                        .map((category) => ({catid: category.catid, name: category.name, image: image(category.image)})),
                    products: data.products.filter((product) => product.catid === catid)
                        .map((product) => ({prId: product.prId, prTitle: product.prTitle, prImage: image(product.image[0])})),
                };
            }
            if (query.get('act') === 'prinfo') {
                const product = data.products.find((candidate) => candidate.prId === query.get('prid'));
                return product ? {productsinfo: {prTitle: product.prTitle, prDesc: product.prDesc, image: product.image.map(image)}} : null;
            }
    }
    return null;
}

http.createServer((request, response) => {
    const url = new URL(request.url, 'http://127.0.0.1');
    const file = path.join(drawables, path.basename(url.pathname));
    if (url.pathname.startsWith('/img/') && fs.existsSync(file)) {
        response.writeHead(200, {'Content-Type': 'image/png'});
        return response.end(fs.readFileSync(file));
    }
    const body = answer(url.pathname, url.searchParams);
    response.writeHead(body ? 200 : 404, {'Content-Type': 'application/json; charset=utf-8'});
    response.end(JSON.stringify(body || {}));
}).listen(port, '127.0.0.1', () => console.log(`content server stand-in on http://127.0.0.1:${port}/`));
